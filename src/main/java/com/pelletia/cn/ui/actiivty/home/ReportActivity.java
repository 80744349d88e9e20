/*
 * Paged list of reports backed by ReportPresenter, built on the same layout and refresh wiring as
 * the message list. A pull-down reloads the first page. A pull-up loads more while the presenter
 * reports that more pages exist, and otherwise turns load-more off. Tapping a report opens
 * WebActivity on the report's URL.
 */
package com.pelletia.cn.ui.actiivty.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.presenter.ReportPresenter;
import com.pelletia.cn.ui.adapter.ReportAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IReportView;

import java.util.ArrayList;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements IReportView {
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_car_manage)
    public RecyclerView list;
    private ReportAdapter adapter;

    @Override
    protected ReportPresenter createPresenter() {
        mvpPresenter = new ReportPresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_manage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.report));
        list.setLayoutManager(new LinearLayoutManager(this));
        // The list and refresh layout come from the shared car management layout.
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //下拉刷新
                mvpPresenter.reqReportData();
                // Re-enables load-more, since an earlier pull-up may have turned it off.
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                //上拉
                if(mvpPresenter.isMore()){
                    mvpPresenter.reqMoreData();
                }else {
                    bga.forbidLoadMore();
                }

                return true;
            }
        });
        adapter = new ReportAdapter();
        list.setAdapter(adapter);
        // The first page is requested only when the network is connected. Otherwise a toast is
        // shown and nothing loads.
        if (NetworkUtil.isConnected(this)) {
            mvpPresenter.reqReportData();
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new IRecycelrViewItemListener() {
            @Override
            public void onItemClickListener(Object object) {
                ReportObject reportObject = (ReportObject) object;
                // WebActivity receives the report title, the type "report" and the item's URL in a
                // Bundle, and this screen stays open underneath.
                Bundle bundle = new Bundle();
                bundle.putString("title",getString(R.string.report));
                bundle.putString("type","report");
                bundle.putString("url",reportObject.getUrl());
                readyGo(WebActivity.class,bundle);
            }
        });
    }

    @Override
    public void loadData(ArrayList<ReportObject> objects) {
        // An empty result shows the empty view. Both spinners are ended because this callback
        // serves both refresh and load-more.
        if(objects.size()==0){
            showEmptyView();
        }else {
            hideLoading();
        }
        adapter.setItems(objects);
        adapter.notifyDataSetChanged();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadFail(String msg) {
        CommonUtil.toast(msg);
        hideLoading();
        bga.endRefreshing();
        bga.endLoadingMore();
    }
    @OnClick(R.id.img_top_back)
    public void onClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }
}
