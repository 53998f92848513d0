/*
 * Fills the activity's three view fields from the layout given as source, and clears them again on
 * unbind. Each lookup throws if the id is missing from the layout or holds a view of another type,
 * so the layout and the field types must agree. target is nulled last, so a second unbind fails
 * the null check and throws.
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

public class AddRefferalActivity_ViewBinding<T extends AddRefferalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddRefferalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editReferralNo = Utils.findRequiredViewAsType(source, R.id.editReferralNo, "field 'editReferralNo'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editReferralNo = null;
    target.btnSubmit = null;
    target.tvSkip = null;

    this.target = null;
  }
}
