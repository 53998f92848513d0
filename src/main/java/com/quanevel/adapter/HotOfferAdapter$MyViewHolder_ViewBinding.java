/*
 * Connects a HotOfferAdapter.MyViewHolder's image and name views to its item view, and clears them
 * on unbind, which throws if called twice.
 */
package com.quanevel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanevel.R;

public class HotOfferAdapter$MyViewHolder_ViewBinding<T extends HotOfferAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotOfferAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup is optional: if the layout lacks imgCardRandom, the field stays null instead of
    // throwing. The tvOfferName lookup below is required and type-checked as a TextView.
    target.imgCardRandom = Utils.findOptionalViewAsType(source, R.id.imgCardRandom, "field 'imgCardRandom'", ImageView.class);
    target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tvOfferName, "field 'tvOfferName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCardRandom = null;
    target.tvOfferName = null;

    this.target = null;
  }
}
