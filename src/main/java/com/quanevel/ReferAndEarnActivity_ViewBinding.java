/*
 * Copies the three views of ReferAndEarnActivity's layout into its bound fields, and clears them
 * again on unbind. Each lookup throws an exception that names the field if the id is missing or
 * the view has another type.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReferAndEarnActivity_ViewBinding<T extends ReferAndEarnActivity> implements Unbinder {
    @UiThread
    public ReferAndEarnActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnInvite, "field 'btnInvite'", Button.class);
        target.tvSeeReferral = Utils.findRequiredViewAsType(source, R.id.tvSeeReferral, "field 'tvSeeReferral'", TextView.class);
        target.tvRefferalNo = Utils.findRequiredViewAsType(source, R.id.tvRefferalNo, "field 'tvRefferalNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws here and
        // bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnInvite = null;
        target.tvSeeReferral = null;
        target.tvRefferalNo = null;

        this.target = null;
    }

    protected T target;
}
