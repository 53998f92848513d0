/*
 * Reply for payment requests: a list whose entries keep amount, status and date as strings. Two of
 * the fields map from snake_case JSON keys.
 */
package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionRes extends Response {
    public List<Datum> data;

    public static class Datum {
        @SerializedName("paytm_mobile_no")
        public String paytmMobileNo;
        public String amount;
        public String status;
        @SerializedName("request_date")
        public String requestDate;
    }
}
