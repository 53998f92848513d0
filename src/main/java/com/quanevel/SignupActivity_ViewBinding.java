/*
 * Binds the eight views of SignupActivity's layout to its fields when ButterKnife.bind runs in
 * onCreate, and nulls all eight in unbind. Every lookup is required and typed. A missing id or a
 * view of another class throws at bind time, with the quoted field name in the message, instead of
 * failing later as a null reference.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignupActivity_ViewBinding<T extends SignupActivity> implements Unbinder {
    @UiThread
    public SignupActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btnSignup, "field 'btnSignup'", Button.class);
        target.btnFbSignup = Utils.findRequiredViewAsType(source, R.id.btnFbSignup, "field 'btnFbSignup'", Button.class);
        target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
        target.editRegConfirmPass = Utils.findRequiredViewAsType(source, R.id.editRegConfirmPass, "field 'editRegConfirmPass'", EditText.class);
        target.editRegPass = Utils.findRequiredViewAsType(source, R.id.editRegPass, "field 'editRegPass'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.editMobileNo = Utils.findRequiredViewAsType(source, R.id.editMobileNo, "field 'editMobileNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSignup = null;
        target.btnFbSignup = null;
        target.tvSignIn = null;
        target.editRegConfirmPass = null;
        target.editRegPass = null;
        target.editEmail = null;
        target.editName = null;
        target.editMobileNo = null;

        // Clearing target last is what makes the guard at the top of unbind throw on a repeat
        // call. The fields are nulled first so the activity holds no view references after
        // unbinding.
        this.target = null;
    }

    protected T target;
}
