/*
 * Wires the list and the placeholder into the activity, and clears them on unbind. The list is
 * checked to be a RecyclerView, while the placeholder is taken as a plain View of any type. Either
 * lookup throws if its id is absent from the layout.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionListActivity_ViewBinding<T extends TransactionListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerSearchResult, "field 'mRecyclerView'", RecyclerView.class);
    target.llPlaceHolder = Utils.findRequiredView(source, R.id.llPlaceHolder, "field 'llPlaceHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.llPlaceHolder = null;

    this.target = null;
  }
}
