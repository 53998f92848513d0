/*
 * Reply listing referrals. Each entry carries the referred user's name nested under user, plus the
 * referral date and coins as strings.
 */
package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefferalRes extends Response {
    public List<Datum> data;

    public static class Datum {
        public User user;
        @SerializedName("referral_date")
        public String referralDate;
        @SerializedName("referral_coin")
        public String referralCoin;
    }

    public static class User {
        public String name;
    }
}
