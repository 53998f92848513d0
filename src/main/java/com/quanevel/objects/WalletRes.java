package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Gson shape of the wallet reply, a Response whose Data holds the user's coin total as text.
 */
public class WalletRes extends Response {
    public Data data;

    public static class Data {
        /** With thousands commas, e.g. "33,150". */
        @SerializedName("user_total_coin")
        public String userTotalCoin;
    }
}
