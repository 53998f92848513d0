/*
 * Fills PromoteAppActivity's six view fields from the inflated layout by ID, checking each one
 * against its expected widget class, and unbind clears them all. Each field is looked up
 * independently, so the order of the lookups has no effect.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromoteAppActivity_ViewBinding<T extends PromoteAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PromoteAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class,
    // and the field description is used in that error.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.editSkypeId = Utils.findRequiredViewAsType(source, R.id.editSkypeId, "field 'editSkypeId'", EditText.class);
    target.editAppLink = Utils.findRequiredViewAsType(source, R.id.editAppLink, "field 'editAppLink'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.imgBackToLogin = Utils.findRequiredViewAsType(source, R.id.imgBackToLogin, "field 'imgBackToLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once only: afterwards target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSubmit = null;
    target.editSkypeId = null;
    target.editAppLink = null;
    target.editEmail = null;
    target.editName = null;
    target.imgBackToLogin = null;

    this.target = null;
  }
}
