/*
 * Fills the home list's header: a flipping strip of report titles, an image banner and a grid of
 * feature cards, all sending taps to one IHomeClickListener. Each fillData call rebuilds all three
 * parts from scratch.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IHomeClickListener;
import com.pelletia.cn.ui.adapter.HomeCardAdapter;
import com.pelletia.cn.ui.view.BannerAdView;
import com.pelletia.cn.util.TestData;
import com.pelletia.cn.view.NoScrollGridview;

import java.util.ArrayList;

/**
 * 首页列表header的holder：banner、公告滚动和功能卡片
 */

public class HomeTopHolder extends BaseViewHolder {

    @BindView(R.id.banner_first)//banner
    public BannerAdView bannerAdView;

    @BindView(R.id.view_filpper)//公告
    public ViewFlipper filpperView;

    @BindView(R.id.grid_home)//功能卡片
    public NoScrollGridview homeGrid;

    public HomeTopHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null listener leaves every tap without effect.
     */
    public void fillData(ArrayList<ReportObject> objects, final IHomeClickListener listener) {
        // Clearing first keeps a rebind from appending a second copy of the titles.
        filpperView.removeAllViews();
        // An empty list leaves the flipper with no children, yet it is still started below.
        for (final ReportObject object : objects) {
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setText(object.getTitle());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tap reports the title text, not the ReportObject itself.
                        listener.filpperClick(object.getTitle());
                    }
                }
            });
            filpperView.addView(textView);
        }
        filpperView.startFlipping();

        // Banner images come from TestData, not from the objects argument.
        bannerAdView.setData(TestData.getBannerData(), listener);

        // A fresh card adapter is set on every bind.
        homeGrid.setAdapter(new HomeCardAdapter());
        homeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The card is identified only by its grid position.
                    listener.cardClick(position);
                }
            }
        });
    }
}
