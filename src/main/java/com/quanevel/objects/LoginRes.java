/*
 * Reply to login, also used for sign-up. data holds the user id, the session id and profile
 * fields; id is numeric and the rest are strings.
 */
package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

public class LoginRes extends Response {
    public Data data;

    public static class Data {
        public int id;
        @SerializedName("session_id")
        public String sessionId;
        public String name;
        public String email;
        @SerializedName("mobile_no")
        public String mobileNo;
    }
}
