/*
 * Reply to a coupon request: the base status and message, plus a scratch flag and the scratched
 * amount, read by their JSON names.
 */
package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

public class CouponRes extends Response {
    public Data data;

    public static class Data {
        @SerializedName("is_coupon_scratch")
        public int isCouponScratch;
        @SerializedName("scratched_amount")
        public String scratchedAmount;
    }
}
