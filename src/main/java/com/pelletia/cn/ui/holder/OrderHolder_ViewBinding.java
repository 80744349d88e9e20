/*
 * Binds the views of an order card to the matching OrderHolder fields. The constructor looks up
 * each of the 17 view ids in the item view and stores it in its field. unbind sets all those
 * fields back to null and forgets the holder. A holder can only be unbound once; a second call
 * throws.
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

public class OrderHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind; null means the bindings are already
     * cleared.
     */
    private OrderHolder target;

    @UiThread
    public OrderHolder_ViewBinding(OrderHolder target, View source) {
        this.target = target;

        target.homeCard = Utils.findRequiredViewAsType(source, R.id.card_home, "field 'homeCard'", CardView.class);
        target.orderFinishImg = Utils.findRequiredViewAsType(source, R.id.img_order_finish, "field 'orderFinishImg'", ImageView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a repeated unbind
        // fails on the null check instead of clearing twice.
        OrderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the holder from keeping the item's views alive after
        // unbinding.
        target.homeCard = null;
        target.orderFinishImg = null;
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
    }
}
