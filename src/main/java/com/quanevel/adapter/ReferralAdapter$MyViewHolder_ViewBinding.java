/*
 * Connects the four views of a ReferralAdapter.MyViewHolder to its item view and clears them on
 * unbind. Every lookup here is optional, so a layout missing any of these ids leaves that field
 * null instead of throwing. A second unbind throws because target is already null.
 */
package com.quanevel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanevel.R;

public class ReferralAdapter$MyViewHolder_ViewBinding<T extends ReferralAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // container is type-checked as a FrameLayout, and the three text fields below as TextView.
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBal = Utils.findOptionalViewAsType(source, R.id.tvBal, "field 'tvBal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled before the target itself, so the guard above can still reach them on
    // this first call.
    target.container = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvBal = null;

    this.target = null;
  }
}
