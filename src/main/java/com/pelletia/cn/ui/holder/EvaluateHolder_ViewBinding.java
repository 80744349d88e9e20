/*
 * Binds the five views of EvaluateHolder and later releases them. The constructor looks up each
 * view by id and type with findRequiredViewAsType. unbind nulls the fields and throws if it is
 * called twice.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RatingView;

public class EvaluateHolder_ViewBinding implements Unbinder {
    private EvaluateHolder target;

    @UiThread
    public EvaluateHolder_ViewBinding(EvaluateHolder target, View source) {
        this.target = target;

        target.evaluateImg = Utils.findRequiredViewAsType(source, R.id.img_evaluate, "field 'evaluateImg'", ImageView.class);
        target.evaluateLogisticsTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_logistics, "field 'evaluateLogisticsTxt'", TextView.class);
        // The level view must be the custom RatingView, because fillData calls setStar on it.
        target.evaluateLevelView = Utils.findRequiredViewAsType(source, R.id.view_evaluate_level, "field 'evaluateLevelView'", RatingView.class);
        target.evaluateIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_intro, "field 'evaluateIntroTxt'", TextView.class);
        target.evaluateDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_date, "field 'evaluateDateTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateHolder target = this.target;
        // target is cleared before the fields are nulled, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evaluateImg = null;
        target.evaluateLogisticsTxt = null;
        target.evaluateLevelView = null;
        target.evaluateIntroTxt = null;
        target.evaluateDateTxt = null;
    }
}
