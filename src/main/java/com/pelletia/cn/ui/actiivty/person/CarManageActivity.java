/*
 * Lists the user's cars in a paged pull-to-refresh list and lets them add, edit and delete cars or
 * set a car to take orders. Requests go to CarManagePresenter, and results come back through the
 * ICarManageView callbacks, which fill carObjects and the adapter and end the refresh states.
 * Adding and editing are done in CompileCarActivity. After a type 3 rx bus notice or a successful
 * order change, the screen starts a refresh, and the refresh delegate asks the presenter for the
 * list again.
 */
package com.pelletia.cn.ui.actiivty.person;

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
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.listener.ICarManageListener;
import com.pelletia.cn.presenter.CarManagePresenter;
import com.pelletia.cn.ui.adapter.CarManageAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.ICarManageView;

import java.util.ArrayList;

/**
 * 作用:车辆管理Activity
 */
public class CarManageActivity extends BaseMvpActivity<CarManagePresenter> implements ICarManageView {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_car_manage)
    public RecyclerView carManageList;

    private CarManageAdapter adapter;
    /**
     * Null until the first loadData. After that it is the presenter's list, and deleteSuccess
     * edits it in place.
     */
    private ArrayList<CarObject> carObjects;

    @Override
    protected CarManagePresenter createPresenter() {
        mvpPresenter = new CarManagePresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_manage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.cars));
        textTxt.setVisibility(View.VISIBLE);
        textTxt.setText(R.string.add);
        carManageList.setLayoutManager(new LinearLayoutManager(this));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mvpPresenter.reqData();
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // A pull-up asks for the next page while the presenter reports more. Otherwise
                // load-more is forbidden until the next refresh releases it, and true is returned
                // in both cases.
                if (mvpPresenter.isMore()) {
                    mvpPresenter.reqMoreData();
                } else {
                    bga.forbidLoadMore();
                }
                return true;
            }
        });
        adapter = new CarManageAdapter();
        carManageList.setAdapter(adapter);
        // When offline at start, only a toast is shown; a pull-down refresh retries the request.
        if (NetworkUtil.isConnected(this)) {
            mvpPresenter.reqData();
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }

    }

    @Override
    protected void setListener() {
        adapter.setOnClickListner(new ICarManageListener() {
            @Override
            public void onItemClickListener(Object object) {

            }

            @Override
            public void onItemWrite(CarObject object) {
                // A car with status wait or status order cannot be edited. Any other car is passed
                // to CompileCarActivity as a parcelable under the key car.
                if (object.getStatus().equals("wait")) {
                    CommonUtil.toast("待审核，无法编辑");
                } else if (object.getStatus().equals("order")) {
                    CommonUtil.toast("当前车辆为接单车辆，无法编辑");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car", object);
                    readyGo(CompileCarActivity.class, bundle);
                }
            }

            @Override
            public void onItemDelete(CarObject object) {
                // Only a car with status order is blocked from deletion, so a car with status wait
                // can still be deleted.
                if (object.getStatus().equals("order")) {
                    CommonUtil.toast("当前车辆为接单车辆，无法删除");
                } else {
                    mvpPresenter.deleteCar(object.getCarid());
                    showDialogLoading();
                }
            }

            @Override
            public void onItemOrder(CarObject object) {
                // Setting a car that already has status order is refused here, without sending a
                // request.
                if (object.getStatus().equals("order")) {
                    CommonUtil.toast("当前车辆已是接单车辆，请勿再次点击");
                } else {
                    mvpPresenter.order(object.getCarid());
                    showDialogLoading();
                }
            }
        });
    }

    @Override
    public void loadData(ArrayList<CarObject> object) {
        // Swaps in the presenter's list; an empty result shows the empty view instead of clearing
        // loading.
        carObjects = object;
        if (carObjects.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        adapter.setItems(carObjects);
        adapter.notifyDataSetChanged();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadFail(String msg) {
        CommonUtil.toast(msg);
        hideLoading();
        // Also dismisses the progress dialog that delete and order requests open.
        showDialogDismiss();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void deleteSuccess(String carid) {
        showDialogDismiss();
        // Removes rows whose carid matches the deleted one, notifies the adapter after each
        // removal, and shows the empty view once the list is empty.
        for (int i = 0; i < carObjects.size(); i++) {
            if (carObjects.get(i).getCarid().equals(carid)) {
                carObjects.remove(carObjects.get(i));
                if (carObjects.size() == 0) {
                    showEmptyView();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderSuccess() {
        showDialogDismiss();
        // Starting a refresh runs the delegate, which reloads the whole list so that each car's
        // status is current after the order change.
        bga.beginRefreshing();
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                // No bundle is passed, so CompileCarActivity gets no car, unlike the edit path.
                readyGo(CompileCarActivity.class);
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Opts this screen into rx bus notices, which are handled in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // notice type 3: the car list has changed
        if (notice.type == 3) {
            // The refresh reloads the list through the same delegate that a pull-down uses.
            bga.beginRefreshing();
        }
    }
}
