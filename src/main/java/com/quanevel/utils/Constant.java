package com.quanevel.utils;

import android.os.Environment;

/**
 * Builds the path of a dot-prefixed folder at the root of external storage.
 */
public class Constant {

    public static final String FOLDER_RIDEINN_PATH = Environment.getExternalStorageDirectory().getPath() + "/.diamfair";
}
