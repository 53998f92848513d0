package com.quanevel.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Hands each caller its own new AsyncHttpClient with default settings.
 */
public class AsyncHttpRequest {

    public static AsyncHttpClient newRequest(Context context) {
        return new AsyncHttpClient();
    }
}
