/*
 * Fills WalletActivity's four bound view fields from a root view and nulls them on unbind;
 * walletRes, dialog and the EditText fields are not touched.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field, so layout mismatches
    // surface at bind time.
    target.tvBal = Utils.findRequiredViewAsType(source, R.id.tvBal, "field 'tvBal'", TextView.class);
    target.llFullScreen = Utils.findRequiredView(source, R.id.llFullScreen, "field 'llFullScreen'");
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
    target.tvSeeTransaction = Utils.findRequiredViewAsType(source, R.id.tvSeeTransaction, "field 'tvSeeTransaction'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBal = null;
    target.llFullScreen = null;
    target.btnRedeem = null;
    target.tvSeeTransaction = null;

    this.target = null;
  }
}
