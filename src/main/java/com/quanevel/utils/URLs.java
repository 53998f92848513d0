/*
 * Supplies the full endpoint addresses for the backend API as static methods. Most of them append
 * a path to MAIN_URL, which is read from the system property quanevel.main_url once, when the
 * class is initialized, with a built-in default. SEND_DEVICE_INFO instead reads its own property
 * on every call, and FORGOT_PASSWORD and TERM_CONDITION return fixed addresses that ignore the
 * base.
 */
package com.quanevel.utils;

public class URLs {
    /**
     * Paths are appended with no separator, so any override must end with a slash: a base ending
     * in apis/ plus userLogin gives apis/userLogin.
     */
    private static String MAIN_URL = System.getProperty("quanevel.main_url", "https://www.app-backend.example/apis/");

    public static String LOGIN() {
        return MAIN_URL + "userLogin";
    }

    public static String SIGN_UP() {
        return MAIN_URL + "userSignUp";
    }

    public static String LOGOUT() {
        return MAIN_URL + "userLogout";
    }

    public static String FORGOT_PASSWORD() {
        // Not built from MAIN_URL, so overriding quanevel.main_url leaves this address unchanged.
        return "https://www.app-backend.example/password/reset";
    }

    public static String ADD_VIDEO_WATCHING() {
        return MAIN_URL + "addVideoWatching";
    }

    public static String GET_VIDEO_WATCHING() {
        return MAIN_URL + "getVideoWatching";
    }

    public static String USER_PAYMENT_REQUEST() {
        return MAIN_URL + "userPaymentRequest";
    }

    public static String GET_USER_PAYMENT_REQUESTS() {
        return MAIN_URL + "getUserPaymentRequests";
    }

    public static String GET_BALANCE() {
        return MAIN_URL + "getUserWallet";
    }

    public static String CHANGE_PASSWORD() {
        return MAIN_URL + "changePassword";
    }

    public static String GET_COUPON() {
        return MAIN_URL + "getScratchCouponAmount";
    }

    public static String SCRATCH_COUPON() {
        return MAIN_URL + "addScratchCouponAmount";
    }

    public static String CHECK_APP_UPDATE() {
        return MAIN_URL + "getAndroidVersion";
    }

    public static String ADD_REFERRAL() {return MAIN_URL + "addUserReferral"; }

    public static String GET_USER_REFERRAL_LIST() {return MAIN_URL + "getUserReferralList"; }

    public static String GET_TOP_USERS() {return MAIN_URL + "getToUsers"; }

    /**
     * The path has its own slash, so it resolves two levels under the base, ending in
     * promote/store.
     */
    public static String ADD_PROMOTE() {return MAIN_URL + "promote/store"; }

    public static String HOT_OFFER() {return MAIN_URL + "application-data"; }

    public static String SEND_DEVICE_INFO() {
        // Read at call time, unlike MAIN_URL, so setting quanevel.device_info_url later still
        // takes effect.
        return System.getProperty("quanevel.device_info_url", "https://application.device-service.example/api/devicetoken");
    }

    public static String TERM_CONDITION() {
        return "https://terms-host.example/public/teams.html";
    }
}
