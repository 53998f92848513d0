package com.quanevel.utils;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Hands the screens the reply body as text: onSuccess(String) for a reply, onFailure(Throwable,
 * String) when the call fails, with whatever body came back.
 */
public abstract class AsyncResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Made on the screen's main thread, so replies come back on its looper; nothing else is kept
     * of the screen.
     */
    public AsyncResponseHandler(Activity activity) {
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(Throwable e, String response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The bytes are decoded with the platform's default charset. A null body is passed on as
        // null, so screens must accept a null response.
        onSuccess(responseBody == null ? null : new String(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The error is always passed on, but the body may be null when no reply body came back.
        onFailure(error, responseBody == null ? null : new String(responseBody));
    }
}
