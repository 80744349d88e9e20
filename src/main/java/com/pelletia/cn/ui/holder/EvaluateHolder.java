/*
 * Fills one review row. The reviewer avatar is loaded into a circular drawable, the logistics
 * name, text and date are set, and the score is shown as stars on a RatingView that ignores taps.
 */
package com.pelletia.cn.ui.holder;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.EvaluateObject;
import com.pelletia.cn.view.RatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class EvaluateHolder extends BaseViewHolder {

    @BindView(R.id.img_evaluate)
    public ImageView evaluateImg;
    @BindView(R.id.txt_evaluate_logistics)
    public TextView evaluateLogisticsTxt;
    @BindView(R.id.view_evaluate_level)
    public RatingView evaluateLevelView;
    @BindView(R.id.txt_evaluate_intro)
    public TextView evaluateIntroTxt;
    @BindView(R.id.txt_evaluate_date)
    public TextView evaluateDateTxt;

    public EvaluateHolder(View itemView) {
        super(itemView);
    }

    public void fillData(EvaluateObject object){
        // The avatar string is loaded as given, with no host prefix, unlike the other rows.
        Glide.with(context).load(object.getAvatar()).asBitmap().centerCrop().into(new BitmapImageViewTarget(evaluateImg) {
            @Override
            protected void setResource(Bitmap resource) {
                // setResource replaces Glide's default so the bitmap is shown as a circle.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                evaluateImg.setImageDrawable(drawable);
            }
        });
        evaluateLogisticsTxt.setText(object.getLogistics());
        // The view is made non-clickable so a tap can't change the shown score.
        evaluateLevelView.setClickable(false);
        // The level string is parsed to a float, so "4.5" gives 4.5 stars; a non-numeric or null
        // level makes parseFloat throw.
        evaluateLevelView.setStar(Float.parseFloat(object.getLevel()));
        evaluateIntroTxt.setText(object.getEvaluate());
        evaluateDateTxt.setText(object.getDate());
    }
}
