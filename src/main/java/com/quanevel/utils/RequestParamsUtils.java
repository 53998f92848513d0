/*
 * Holds the form field names used for requests built with the loopj async HTTP library's
 * RequestParams, plus a factory for a base parameter set that identifies the current user.
 * newRequestParams reads the user id and session id from stored preferences through Utils.getPref
 * and adds the device id from Utils.getDeviceId. Callers then add request-specific fields under
 * these constants before sending.
 */
package com.quanevel.utils;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class RequestParamsUtils {

    public static final String APIKEY = "APIKey";
    public static final String GCMKEY = "gcmkey";
    public static final String APPNAME = "appName";


    //params
    public static final String SESSION_ID = "session_id";
    /**
     * Two device id spellings exist: DEVICE_ID_ sends camelCase deviceId, while DEVICE_ID sends
     * snake_case device_id, and only DEVICE_ID is used by newRequestParams.
     */
    public static final String DEVICE_ID_ = "deviceId";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_TYPE = "device_type";
    public static final String USER_ID = "user_id";
    public static final String TOTAL = "total";
    public static final String WORK_TYPE = "work_type";
    public static final String STANDARD = "standard";
    public static final String SIZE = "size";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String PRICE = "price";
    public static final String QUANTITY = "quantity";
    public static final String PAGES = "pages";
    public static final String URL = "url";
    public static final String DELIVERY_DATE = "delivery_date";
    public static final String INNER_STATUS = "inner_status";
    public static final String MOBILE_NO = "mobile_no";
    public static final String NOTE = "note";
    public static final String COUPON_AMOUNT = "coupon_amount";
    public static final String REFERRAL_NO = "referral_no";
    public static final String PAYTM_MOBILE_NO = "paytm_mobile_no";
    public static final String VIDEO_NO = "video_no";

    public static final String IMEI = "imei";
    public static final String SKYPE = "skype";

    public static final String MEDIUM = "medium";
    public static final String BACK_PAGE_COLOR = "back_page_color";
    public static final String INNER_PAPER = "inner_paper";
    public static final String INNER_PAGE_COLOR = "inner_page_color";
    public static final String INNER_PAGE_4_COLOR_TYPE = "inner_page_4_color_type";
    public static final String INNER_OPERATOR = "inner_operator";
    public static final String BINDING = "binding";
    public static final String ADVANCE = "advance";
    public static final String LAMINATION_TYPE = "lamination_type";

    // change password params
    public static final String OLDPASSWORD = "oldPassword";
    public static final String NEWPASSWORD = "newPassword";
    public static final String CONFIRMNEWPASSWORD = "confirmNewPassword";

    /**
     * Each call builds a new RequestParams, so fields one caller adds never reach another request;
     * the preference lookups run on every call, so a changed session id is picked up by the next
     * request.
     */
    public static RequestParams newRequestParams(Context context) {
        RequestParams params = new RequestParams();
        // The preference keys are written as literals whose text matches USER_ID and SESSION_ID,
        // so the field is sent under the same name it is stored under; concatenating with the
        // empty string turns the stored value into a String.
        params.put(RequestParamsUtils.USER_ID, "" + Utils.getPref(context, "user_id", ""));
        params.put(RequestParamsUtils.SESSION_ID, "" + Utils.getPref(context, "session_id", ""));
        // The device id is put as returned, without the String concatenation used for the two
        // preference values.
        params.put(RequestParamsUtils.DEVICE_ID, Utils.getDeviceId(context));
        return params;
    }
}
