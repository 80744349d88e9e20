/*
 * Shows the user's evaluations in a pull-to-refresh RecyclerView. The first fill and every refresh
 * both take their records from TestData.getEvaluate(9) synchronously and push them through
 * loadData, which also ends the refresh state. Load-more is switched off as soon as it is asked
 * for, so the list never grows past that set. loadFail is the error path of IEvaluateView and only
 * clears the indicators.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.EvaluateObject;
import com.pelletia.cn.presenter.EvaluatePresenter;
import com.pelletia.cn.ui.adapter.EvaluateAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.TestData;
import com.pelletia.cn.view.IEvaluateView;

import java.util.ArrayList;

public class EvaluateActivity extends BaseMvpActivity<EvaluatePresenter> implements IEvaluateView {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_car_manage)
    public RecyclerView list;

    private EvaluateAdapter adapter;

    @Override
    protected EvaluatePresenter createPresenter() {
        mvpPresenter = new EvaluatePresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_manage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.mine_evaluate));

        list.setLayoutManager(new LinearLayoutManager(this));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refresh reloads the same records, which ends it, and re-enables load-more.
                loadData(TestData.getEvaluate(9));
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // No further pages exist here, so load-more stays disabled until the next refresh
                // releases it.
                bga.forbidLoadMore();
                return true;
            }
        });

        // The adapter must be set before the first loadData call below.
        adapter = new EvaluateAdapter();
        list.setAdapter(adapter);

        loadData(TestData.getEvaluate(9));
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        finish();
    }

    @Override
    public void loadData(ArrayList<EvaluateObject> objects) {
        // Items are replaced, not appended.
        adapter.setItems(objects);
        adapter.notifyDataSetChanged();
        // Both indicators are ended because this method serves the initial fill, refreshes and
        // load-more alike.
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadFail(String msg) {
        CommonUtil.toast(msg);
        bga.endRefreshing();
        bga.endLoadingMore();
    }

}
