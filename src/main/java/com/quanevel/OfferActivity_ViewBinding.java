/*
 * Binds OfferActivity's grid and placeholder from the inflated layout by ID, checking that the
 * grid is a RecyclerView. unbind sets both fields and the target to null, and a second unbind
 * throws IllegalStateException.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfferActivity_ViewBinding<T extends OfferActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfferActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPlaceHolder = Utils.findRequiredView(source, R.id.llPlaceHolder, "field 'llPlaceHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llPlaceHolder = null;

    this.target = null;
  }
}
