/*
 * Stand-in for Google's mobile ads SDK, which is not served here: a banner slot that loads and
 * shows no ad (empty, so it takes no room).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
