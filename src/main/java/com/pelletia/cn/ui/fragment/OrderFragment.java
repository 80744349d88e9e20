/*
 * Shows the user's orders in a pull-to-refresh list filtered by a radio group of all, in-progress
 * and finished tabs. The type field holds the filter code sent to OrderPresenter ("2" all, "0" in
 * progress, "1" finished) and is read alike by tab changes, refresh and load-more. The presenter
 * answers through loadOrder or loadFail. Bus notices of types 4, 5 and 6 start a refresh with the
 * current filter.
 */
package com.pelletia.cn.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpFragment;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.presenter.OrderPresenter;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.adapter.OrderAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IOrderView;

import java.util.ArrayList;

public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements IOrderView {
    @BindView(R.id.img_top_back)
    public ImageView backImg;
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.group_order)
    public RadioGroup orderGroup;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_order)
    public RecyclerView orderList;
    private OrderAdapter orderAdapter;
    /**
     * The starting value "2" matches the all-orders tab, so the first load is unfiltered.
     */
    private String type = "2";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void processLogic() {


    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The shared top bar's back arrow is hidden, and its title is set to the orders heading.
        backImg.setVisibility(View.GONE);
        titleTxt.setText(getString(R.string.my_order));
        orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // A checked id outside the three tabs leaves type unchanged but still triggers a
                // reload.
                switch (i) {
                    case R.id.btn_order_all:
                        type = "2";
                        break;
                    case R.id.btn_order_ing:
                        type = "0";

                        break;

                    case R.id.btn_order_finish:
                        type = "1";

                        break;
                }
                // Each tab change reloads the first page for the new filter, which may page again.
                mvpPresenter.reqOrderData(type);
                bga.releaseLoadMore();
            }
        });

        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mvpPresenter.reqOrderData(type);

                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Once the presenter reports no more pages, load-more stays forbidden until a
                // refresh or tab change releases it.
                if (mvpPresenter.isMore()) {
                    mvpPresenter.reqMoreData(type);
                } else {
                    bga.forbidLoadMore();
                }
                return true;
            }
        });
        orderAdapter = new OrderAdapter();
        orderList.setAdapter(orderAdapter);
        orderAdapter.setOnClickListener(new IRecycelrViewItemListener() {
            @Override
            public void onItemClickListener(Object object) {
                OrderObject orderObject = (OrderObject) object;
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under "orderid" and a fixed "type" of
                // "1".
                bundle.putString("orderid", orderObject.getOrderid());
                bundle.putString("type", "1");
                readyGo(OrderDetailActivity.class, bundle);
            }
        });
        // When offline, only a toast is shown and no request is made until the user pulls to
        // refresh.
        if (NetworkUtil.isConnected(getContext())) {
            mvpPresenter.reqOrderData(type);
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        mvpPresenter = new OrderPresenter(this);
        return mvpPresenter;
    }


    @Override
    public void loadOrder(ArrayList<OrderObject> orderObjects) {
        // An empty page shows the empty view, yet the adapter still gets the list so rows from an
        // earlier filter are cleared.
        if (orderObjects.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        orderAdapter.setItems(orderObjects);
        orderAdapter.notifyDataSetChanged();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadFail(String msg) {
        CommonUtil.toast(msg);
        // On failure every indicator is closed so the list can be pulled again.
        hideLoading();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }


    /**
     * 是否需要注册rxbus或者eventbus
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 收到类型为4、5、6的通知时刷新订单列表
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 4 || notice.type == 5 || notice.type == 6) {
            // Starting the refresh programmatically runs the refresh delegate above, which reloads
            // with the current type and re-enables load-more.
            bga.beginRefreshing();
        }
    }
}
