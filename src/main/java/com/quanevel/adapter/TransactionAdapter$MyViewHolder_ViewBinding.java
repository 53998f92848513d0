/*
 * Fills a row holder's four text views from the row view, and clears them on unbind.
 * MyViewHolder's constructor triggers this through ButterKnife.bind, so the lookups run once per
 * created row rather than on every bind. A missing id, or a view under one of these ids that is
 * not a TextView, throws at that moment.
 */
package com.quanevel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanevel.R;

public class TransactionAdapter$MyViewHolder_ViewBinding<T extends TransactionAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvBal = Utils.findRequiredViewAsType(source, R.id.tvBal, "field 'tvBal'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvBal = null;
    target.tvMobileNo = null;
    target.tvStatus = null;

    this.target = null;
  }
}
