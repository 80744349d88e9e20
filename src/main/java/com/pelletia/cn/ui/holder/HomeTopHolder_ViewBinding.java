/*
 * Binds the banner, the flipper and the grid of a home header to HomeTopHolder's fields through
 * required lookups in the given root view. unbind sets the three fields back to null.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.ui.view.BannerAdView;
import com.pelletia.cn.view.NoScrollGridview;

public class HomeTopHolder_ViewBinding implements Unbinder {
  private HomeTopHolder target;

  @UiThread
  public HomeTopHolder_ViewBinding(HomeTopHolder target, View source) {
    this.target = target;

    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_first, "field 'bannerAdView'", BannerAdView.class);
    target.filpperView = Utils.findRequiredViewAsType(source, R.id.view_filpper, "field 'filpperView'", ViewFlipper.class);
    target.homeGrid = Utils.findRequiredViewAsType(source, R.id.grid_home, "field 'homeGrid'", NoScrollGridview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopHolder target = this.target;
    // Only the first unbind succeeds; the target reference is dropped before the fields, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerAdView = null;
    target.filpperView = null;
    target.homeGrid = null;
  }
}
