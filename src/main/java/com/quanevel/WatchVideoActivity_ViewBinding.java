/*
 * Connects a WatchVideoActivity's view fields to views found under a root view, and later releases
 * them. The constructor looks up fourteen views by resource id and writes each one straight onto
 * the activity's fields. unbind clears those same fields and then drops the stored target. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WatchVideoActivity_ViewBinding<T extends WatchVideoActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the bound fields. It becomes null after unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public WatchVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup here is required: if source has no view with that id, ButterKnife's Utils
    // throws, naming the field from the quoted description.
    target.llVideo1 = Utils.findRequiredView(source, R.id.llVideo1, "field 'llVideo1'");
    target.llVideo2 = Utils.findRequiredView(source, R.id.llVideo2, "field 'llVideo2'");
    target.llVideo3 = Utils.findRequiredView(source, R.id.llVideo3, "field 'llVideo3'");
    target.llVideo4 = Utils.findRequiredView(source, R.id.llVideo4, "field 'llVideo4'");
    target.llVideo5 = Utils.findRequiredView(source, R.id.llVideo5, "field 'llVideo5'");
    target.llVideo6 = Utils.findRequiredView(source, R.id.llVideo6, "field 'llVideo6'");
    target.llVideo7 = Utils.findRequiredView(source, R.id.llVideo7, "field 'llVideo7'");
    target.llVideo8 = Utils.findRequiredView(source, R.id.llVideo8, "field 'llVideo8'");
    target.llVideo9 = Utils.findRequiredView(source, R.id.llVideo9, "field 'llVideo9'");
    target.llVideo10 = Utils.findRequiredView(source, R.id.llVideo10, "field 'llVideo10'");
    target.llVideo = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo'");
    target.llTimer = Utils.findRequiredView(source, R.id.llTimer, "field 'llTimer'");
    target.llTommorow = Utils.findRequiredView(source, R.id.llTommorow, "field 'llTommorow'");
    // Unlike the plain View lookups above, tvTimer is also checked to be a TextView before it is
    // assigned.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llVideo1 = null;
    target.llVideo2 = null;
    target.llVideo3 = null;
    target.llVideo4 = null;
    target.llVideo5 = null;
    target.llVideo6 = null;
    target.llVideo7 = null;
    target.llVideo8 = null;
    target.llVideo9 = null;
    target.llVideo10 = null;
    target.llVideo = null;
    target.llTimer = null;
    target.llTommorow = null;
    target.tvTimer = null;

    // Cleared after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
