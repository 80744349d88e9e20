/*
 * Looks up the six views of a logistics row in the given root view, assigns them to
 * LogisticsHolder's fields, and clears them on unbind. The image and rating fields are bound as
 * the app's RoundImageView and RatingView types. The layout must declare those classes, or
 * subclasses of them, at these ids, or the lookup throws.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RatingView;
import com.pelletia.cn.view.RoundImageView;

public class LogisticsHolder_ViewBinding implements Unbinder {
  private LogisticsHolder target;

  @UiThread
  public LogisticsHolder_ViewBinding(LogisticsHolder target, View source) {
    this.target = target;

    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.layout_logistics, "field 'logisticsLayout'", LinearLayout.class);
    target.logisticsImg = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'logisticsImg'", RoundImageView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.txt_logistics_name, "field 'logisticsName'", TextView.class);
    target.logisticsIntro = Utils.findRequiredViewAsType(source, R.id.txt_logistics_intro, "field 'logisticsIntro'", TextView.class);
    target.logisticsRating = Utils.findRequiredViewAsType(source, R.id.view_logistics_rating, "field 'logisticsRating'", RatingView.class);
    target.logisticsTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_logistics_type, "field 'logisticsTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind throw above instead of running again.
    this.target = null;

    // Afterwards LogisticsHolder.fillData would fail on these null fields.
    target.logisticsLayout = null;
    target.logisticsImg = null;
    target.logisticsName = null;
    target.logisticsIntro = null;
    target.logisticsRating = null;
    target.logisticsTypeLayout = null;
  }
}
