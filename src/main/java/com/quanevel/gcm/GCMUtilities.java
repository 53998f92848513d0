package com.quanevel.gcm;

import android.content.Context;

import com.quanevel.utils.Utils;

public class GCMUtilities {

    /**
     * The stored id is read under this key.
     */
    public static final String PROPERTY_REG_ID = "registration_id";

    private Context context;

    public GCMUtilities(Context context) {
        this.context = context;
    }

    /**
     * The stored registration id, or "" when the device has none yet.
     */
    public String getRegistrationId() {
        // Returns the empty-string default when no id has been stored yet.
        return Utils.getPref(context, PROPERTY_REG_ID, "");
    }
}
