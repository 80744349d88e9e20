/*
 * Connects the twenty views of a home order row to HomeItemHolder's fields, and releases them
 * again. Construction runs on the UI thread with the row's root view. Each lookup throws if the id
 * is missing from that layout or the view has another type, so a layout change shows up at bind
 * time and not as a null field later. unbind sets the same fields the constructor filled back to
 * null, and it can succeed only once.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class HomeItemHolder_ViewBinding implements Unbinder {
  private HomeItemHolder target;

  @UiThread
  public HomeItemHolder_ViewBinding(HomeItemHolder target, View source) {
    // The holder is kept so unbind can clear the same object; a null here marks the binding as
    // already released.
    this.target = target;

    // The string argument only names the field in the error message when the view is not found; it
    // does not affect the lookup.
    target.homeCard = Utils.findRequiredViewAsType(source, R.id.card_home, "field 'homeCard'", CardView.class);
    target.orderTopImg = Utils.findRequiredViewAsType(source, R.id.img_order_top, "field 'orderTopImg'", ImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'timeTxt'", TextView.class);
    target.orderType1Img = Utils.findRequiredViewAsType(source, R.id.img_order_type1, "field 'orderType1Img'", ImageView.class);
    target.orderType2Img = Utils.findRequiredViewAsType(source, R.id.img_order_type2, "field 'orderType2Img'", ImageView.class);
    target.orderType3Img = Utils.findRequiredViewAsType(source, R.id.img_order_type3, "field 'orderType3Img'", ImageView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'priceTxt'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_order_avatar, "field 'avatarImg'", ImageView.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_nickname, "field 'nicknameTxt'", TextView.class);
    target.startCityTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_start_city, "field 'startCityTxt'", TextView.class);
    target.startRegionTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_start_region, "field 'startRegionTxt'", TextView.class);
    target.endCityTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_end_city, "field 'endCityTxt'", TextView.class);
    target.endRegionTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_end_region, "field 'endRegionTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'dateTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'typeTxt'", TextView.class);
    target.weightTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_weight, "field 'weightTxt'", TextView.class);
    target.sizeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_size, "field 'sizeTxt'", TextView.class);
    target.rejectTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_reject, "field 'rejectTxt'", TextView.class);
    // HomeItemHolder.fillData toggles closeTxt's visibility but never reassigns it, so this field
    // stays the view found here until unbind.
    target.closeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_close, "field 'closeTxt'", TextView.class);
    target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_delete, "field 'deleteTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call hits the check above instead
    // of nulling the fields twice.
    this.target = null;

    // After this the holder's view fields are null, so calling fillData on it would throw
    // NullPointerException.
    target.homeCard = null;
    target.orderTopImg = null;
    target.timeTxt = null;
    target.orderType1Img = null;
    target.orderType2Img = null;
    target.orderType3Img = null;
    target.priceTxt = null;
    target.avatarImg = null;
    target.nicknameTxt = null;
    target.startCityTxt = null;
    target.startRegionTxt = null;
    target.endCityTxt = null;
    target.endRegionTxt = null;
    target.dateTxt = null;
    target.typeTxt = null;
    target.weightTxt = null;
    target.sizeTxt = null;
    target.rejectTxt = null;
    target.closeTxt = null;
    target.deleteTxt = null;
  }
}
