package com.pelletia.cn.bga;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Refresh header: one line of text that follows the pull (下拉刷新 / 释放刷新 / 正在刷新).
 */
public class BGANormalRefreshViewHolder {

    TextView headerView;
    boolean loadingMoreEnabled;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        loadingMoreEnabled = isLoadingMoreEnabled;
    }
}
