/*
 * Assigns ReferralListActivity's RecyclerView and placeholder from the layout, and nulls them on
 * unbind. The placeholder is looked up as a plain View, so any view type with that id is accepted,
 * while the list must be a RecyclerView.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReferralListActivity_ViewBinding<T extends ReferralListActivity> implements Unbinder {
    @UiThread
    public ReferralListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerSearchResult, "field 'mRecyclerView'", RecyclerView.class);
        target.llPlaceHolder = Utils.findRequiredView(source, R.id.llPlaceHolder, "field 'llPlaceHolder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.llPlaceHolder = null;

        this.target = null;
    }

    protected T target;
}
