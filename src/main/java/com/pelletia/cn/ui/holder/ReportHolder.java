/*
 * Fills one news-report row in a list. It shows the image, loaded by Glide from a fixed host
 * joined to the report's path, along with the title, summary and creation time. Tapping the row
 * passes the report to the caller's listener. The view fields are injected by
 * ReportHolder_ViewBinding before fillData runs.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.bumptech.glide.Glide;

/**
 * recyclerview中报道item的holder
 */

public class ReportHolder extends BaseViewHolder {

    @BindView(R.id.layout_report)//父布局
    public LinearLayout reportLayout;

    @BindView(R.id.img_report)//图片
    public ImageView reportImg;

    @BindView(R.id.txt_report_title)//标题
    public TextView reportTitleTxt;

    @BindView(R.id.txt_report_intro)//简介
    public TextView reportIntroTxt;

    @BindView(R.id.txt_report_date)//日期
    public TextView reportDateTxt;

    public ReportHolder(View itemView) {
        super(itemView);
    }

    /**
     * The creation time is shown exactly as the record holds it, with no parsing or formatting.
     */
    public void fillData(final ReportObject reportObject, final IRecycelrViewItemListener listener) {

        Glide.with(context).load("https://www.freight-app.example" + reportObject.getImage()).centerCrop().into(reportImg);
        reportTitleTxt.setText(reportObject.getTitle());
        reportIntroTxt.setText(reportObject.getSummary());
        reportDateTxt.setText(reportObject.getCreatetime());

        // The listener is replaced on each bind, so a tap reports the report from the most recent
        // fillData call.
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(reportObject);
            }
        });

    }
}
