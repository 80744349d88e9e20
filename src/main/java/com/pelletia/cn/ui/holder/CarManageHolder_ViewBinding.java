/*
 * Binds the eleven views of CarManageHolder and later releases them. The constructor looks up each
 * view by id and checks its type through findRequiredViewAsType, which throws at once if the
 * layout lacks that id or holds another class. unbind clears target first and then nulls every
 * field. A second call therefore throws an IllegalStateException and does not touch the holder
 * again.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RoundImageView;

public class CarManageHolder_ViewBinding implements Unbinder {
    private CarManageHolder target;

    @UiThread
    public CarManageHolder_ViewBinding(CarManageHolder target, View source) {
        this.target = target;

        // The lookup checks against the custom RoundImageView class, so a plain ImageView under
        // that id would fail here.
        target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", RoundImageView.class);
        target.carTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_title, "field 'carTitleTxt'", TextView.class);
        target.carLengthTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_length, "field 'carLengthTxt'", TextView.class);
        target.carWeightTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_weight, "field 'carWeightTxt'", TextView.class);
        target.carTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'carTypeTxt'", TextView.class);
        // The order area is typed as a LinearLayout, which is the view the holder hangs its click
        // listener on.
        target.carOrderLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_order, "field 'carOrderLayout'", LinearLayout.class);
        target.carChoiceImg = Utils.findRequiredViewAsType(source, R.id.img_car_choice, "field 'carChoiceImg'", ImageView.class);
        target.carChoiceTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_choice, "field 'carChoiceTxt'", TextView.class);
        target.carWriteTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_write, "field 'carWriteTxt'", TextView.class);
        target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_delete, "field 'deleteTxt'", TextView.class);
        target.carStatusImg = Utils.findRequiredViewAsType(source, R.id.img_car_status, "field 'carStatusImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManageHolder target = this.target;
        // The null check on target is what makes a repeated unbind an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set to null here, so the holder keeps no views
        // after unbind.
        target.carImg = null;
        target.carTitleTxt = null;
        target.carLengthTxt = null;
        target.carWeightTxt = null;
        target.carTypeTxt = null;
        target.carOrderLayout = null;
        target.carChoiceImg = null;
        target.carChoiceTxt = null;
        target.carWriteTxt = null;
        target.deleteTxt = null;
        target.carStatusImg = null;
    }
}
