/*
 * Fills one logistics company row with the logo, name, description, star rating and a row of
 * qualification chips, and reports taps on the whole row to an item listener. The chip container
 * is emptied before new chips are added, so a recycled row shows only the current company's
 * qualifications.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.ui.view.RadioTextView;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.view.RatingView;
import com.pelletia.cn.view.RoundImageView;
import com.bumptech.glide.Glide;

public class LogisticsHolder extends BaseViewHolder{
    @BindView(R.id.layout_logistics)
    public LinearLayout logisticsLayout;
    @BindView(R.id.img_logistics)
    public RoundImageView logisticsImg;
    @BindView(R.id.txt_logistics_name)
    public TextView logisticsName;
    @BindView(R.id.txt_logistics_intro)
    public TextView logisticsIntro;
    @BindView(R.id.view_logistics_rating)
    public RatingView logisticsRating;
    @BindView(R.id.layout_logistics_type)
    public LinearLayout logisticsTypeLayout;

    public LogisticsHolder(View view) {
        super(view);
    }

    public void fillData(final LogisticsObject object, final IRecycelrViewItemListener listener){
        // The logo path is appended to a fixed host and loaded, center-cropped, into the round
        // image view.
        Glide.with(context).load("https://www.sample-host.example" + object.getLogo()).centerCrop().into(logisticsImg);
        logisticsName.setText(object.getName());
        logisticsIntro.setText("公司简介：" + object.getDescribe());
        String rating = object.getStar();
        logisticsRating.setClickable(false);
        // An empty star string gives zero stars; any other value must parse as a float, for
        // example "4.5", or parseFloat throws NumberFormatException.
        if(CommonUtil.isEmpty(rating)){
            logisticsRating.setStar(0.0f);
        }else {
            logisticsRating.setStar(Float.parseFloat(rating));
        }

        String[] type = object.getTransportQualificationType();
        int childCount = logisticsTypeLayout.getChildCount();
        if(childCount != 0){
            logisticsTypeLayout.removeAllViews();
        }

        // One LayoutParams instance with 8-pixel side margins is shared by every chip added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        // The qualification array must be non-null. Each entry becomes a chip with corner size 10,
        // 12/4-pixel padding and a fresh random background colour, so chip colours change on every
        // bind.
        for (int i = 0; i < type.length; i++){
            RadioTextView textView = new RadioTextView(context);
            textView.setmTitleText(type[i]);
            textView.setmCornerSize(10);
            textView.setBackgroundColor(CommonUtil.randomColor());
            textView.setPadding(12, 4, 12, 4);
            textView.setLayoutParams(params);
            logisticsTypeLayout.addView(textView);
        }

        logisticsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check.
                listener.onItemClickListener(object);
            }
        });
    }
}
