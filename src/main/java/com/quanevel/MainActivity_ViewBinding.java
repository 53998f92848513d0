/*
 * Connects MainActivity's annotated view fields to an inflated hierarchy and clears them again
 * later. The constructor fills all seven fields from source by ID, and unbind sets them back to
 * null and drops the target, so binding must happen before the fields are used and unbind can run
 * only once.
 */
package com.quanevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if source lacks the ID, and the field description is used in that
    // error.
    target.llDailyBonus = Utils.findRequiredView(source, R.id.llDailyBonus, "field 'llDailyBonus'");
    target.llDailyEarn = Utils.findRequiredView(source, R.id.llDailyEarn, "field 'llDailyEarn'");
    target.llPromoteApp = Utils.findRequiredView(source, R.id.llPromoteApp, "field 'llPromoteApp'");
    target.llOffer = Utils.findRequiredView(source, R.id.llOffer, "field 'llOffer'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.adview, "field 'adView'", AdView.class);
    target.adView2 = Utils.findRequiredViewAsType(source, R.id.adview2, "field 'adView2'", AdView.class);
    target.llFullScreen = Utils.findRequiredView(source, R.id.llFullScreen, "field 'llFullScreen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDailyBonus = null;
    target.llDailyEarn = null;
    target.llPromoteApp = null;
    target.llOffer = null;
    target.adView = null;
    target.adView2 = null;
    target.llFullScreen = null;

    this.target = null;
  }
}
