/*
 * Shows supply orders in a pull-to-refresh list, optionally filtered by a start and an end area
 * picked from an address picker. The presenter fetches data for the current startId/endId pair and
 * answers through loadItemData or loadFail, which stop the refresh and load-more animations and
 * switch between the loading, empty and list views. The initial load, pull-down refresh, the clear
 * button and every picker choice all request the list again with both ids, so an earlier choice on
 * one side is kept. Row actions open the order detail, drop a row locally, or ask the presenter to
 * delete it, after which onSuccess removes the matching rows.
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
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.picker.AddressInitTask;
import com.pelletia.cn.picker.AddressPicker;
import com.pelletia.cn.presenter.SupplyGoodsPresenter;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.adapter.SupplyAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应货物
 *
 */

public class SupplyGoodsActivity extends BaseMvpActivity<SupplyGoodsPresenter> implements IHomeView{

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.list_supply)
    public RecyclerView supplyList;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.txt_supply_start)
    public TextView supplyStartTxt;
    @BindView(R.id.txt_supply_end)
    public TextView supplyEndTxt;
    /**
     * Set only by loadItemData; rejectClick and onSuccess remove entries from it before notifying
     * the adapter.
     */
    private ArrayList<OrderObject> objects;
    private SupplyAdapter adapter;
    /**
     * Empty until an area is picked and reset to empty by the clear button; both ids go into every
     * data request, including load-more.
     */
    private String startId = "";
    private String endId = "";
    private List<String> orderIds;

    @Override
    protected SupplyGoodsPresenter createPresenter() {
        mvpPresenter = new SupplyGoodsPresenter(this);
        return mvpPresenter;
    }


    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_supply_goods);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.supply_goods));
        supplyList.setLayoutManager(new LinearLayoutManager(this));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // A pull-down reloads with the current filter and calls releaseLoadMore, so loading more
        // works again after an earlier forbidLoadMore.
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mvpPresenter.reqSupplyData(startId, endId);
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                //根据是否有下一页数据设置加载更多状态
                if (mvpPresenter.isMore()) {
                    // 如果有下一页，就让他一直处于加载更多状态
                    mvpPresenter.reqMoreData(startId, endId);
                } else {
                    // With no further page, load-more stays blocked until the next pull-down
                    // refresh releases it.
                    bga.forbidLoadMore();
                }
                // Returning true leaves the layout in its loading-more state; loadItemData or
                // loadFail ends it through endLoadingMore.
                return true;
            }
        });
        adapter = new SupplyAdapter();
        supplyList.setAdapter(adapter);
        // Offline, only a toast is shown and the list stays empty until the user refreshes or
        // changes a filter.
        if(NetworkUtil.isConnected(SupplyGoodsActivity.this)){
            mvpPresenter.reqSupplyData(startId, endId);
            showLoading();
        }else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }

    }

    @Override
    protected void setListener() {
        adapter.setClickListener(new ISuppliClickListener() {
            @Override
            public void orderClick(OrderObject orderObject) {
                Bundle bundle = new Bundle();
                bundle.putString("orderid", orderObject.getOrderid());
                bundle.putString("type", "0");
                readyGo(OrderDetailActivity.class, bundle);
            }

            @Override
            public void rejectClick(OrderObject orderObject) {
                // A reject only removes the row from the local list, with no presenter call; the
                // empty view appears once the last row is gone.
                objects.remove(orderObject);
                adapter.notifyDataSetChanged();
                if(objects.size() == 0){
                    showEmptyView();
                }
            }

            @Override
            public void closeClick(OrderObject object) {

            }

            @Override
            public void deleteClick(OrderObject orderObject) {
                // The row is not removed here: onSuccess removes it by order id, and onSuccess or
                // onFail closes the dialog opened below.
                mvpPresenter.deleteOrder(orderObject.getOrderid());
                showDialogLoading();

            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @OnClick({R.id.txt_supply_clear, R.id.img_top_back, R.id.layout_supply_start, R.id.layout_supply_end})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.txt_supply_clear:
                // Clearing puts the placeholder texts back, empties both ids and reloads with no
                // area ids.
                supplyStartTxt.setText(getResources().getString(R.string.start));
                supplyEndTxt.setText(getResources().getString(R.string.end));
                startId = "";
                endId = "";
                mvpPresenter.reqSupplyData(startId, endId);
                showLoading();
                break;
            case R.id.img_top_back:
                finish();
                break;
            case R.id.layout_supply_start:
                showAddressPicker("0");
                break;
            case R.id.layout_supply_end:
                showAddressPicker("1");
                break;
        }
    }

    /**
     * A type of "0" sets the start side and any other value sets the end side. Only the county
     * name and id are kept from the three levels returned. Because the reload sends both ids,
     * picking an end area keeps a start area chosen earlier. Each call creates and executes a new
     * AddressInitTask.
     */
    private void showAddressPicker(final String type){
        final AddressInitTask initTask = new AddressInitTask(this);
        initTask.setOnAddressResultListener(new AddressInitTask.OnAddressResultListener() {
            @Override
            public void onResult(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county) {
                if(type.equals("0")){
                    supplyStartTxt.setText(county.getAreaName());
                    startId = county.getAreaId();
                }else {
                    supplyEndTxt.setText(county.getAreaName());
                    endId = county.getAreaId();
                }
                mvpPresenter.reqSupplyData(startId, endId);
                showDialogLoading();
            }
        });
        initTask.execute();
    }

    @Override
    public void loadFail(String msg) {
        // Every loading indicator is stopped, because the failed request may have come from the
        // initial load, a picker choice, a refresh or a load-more.
        CommonUtil.toast(msg);
        hideLoading();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadItemData(ArrayList<OrderObject> orderObjects) {
        // The held list is replaced by the one the presenter passes, and the adapter is then given
        // that same reference.
        this.objects = orderObjects;
        if(objects.size()==0){
            showEmptyView();
        }else {
            hideLoading();
        }
        adapter.setItems(objects);
        adapter.notifyDataSetChanged();
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadReportData(ArrayList<ReportObject> response) {
    }



    /**
     * Called after deleteOrder succeeds; every row whose order id equals the deleted id is
     * removed, then the empty view is shown if none remain.
     */
    @Override
    public void onSuccess(String orderid) {
        showDialogDismiss();
        CommonUtil.toast("此订单已再不对您显示");
        for(int j = 0; j < objects.size(); j++){
            OrderObject object = objects.get(j);
            if(object.getOrderid().equals(orderid)){
                objects.remove(object);
            }
        }
        adapter.notifyDataSetChanged();
        if(objects.size() == 0){
            showEmptyView();
        }

    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
    }
}
