/*
 * Shows the user's advantage routes in a pull-to-refresh list and lets them add and delete routes
 * through AdvantageLinePresenter. processLogic sets up the title, list and refresh delegate and,
 * when online, asks the presenter for the routes. The presenter answers through the
 * IAdvantageLineView callbacks, which update the shared advantageObjects list and tell the adapter
 * to redraw. Adding starts from the top-right text and an AddLineDialog, and deleting starts from
 * an item click and a confirm dialog. Add and delete requests show a progress dialog, which
 * addSuccess, addFail and deleteSuccess dismiss.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.interfaces.IAddLineInterface;
import com.pelletia.cn.interfaces.IConfirmInterface;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.picker.AddressPicker;
import com.pelletia.cn.presenter.AdvantageLinePresenter;
import com.pelletia.cn.ui.adapter.AdvantageLineAdapter;
import com.pelletia.cn.ui.view.AddLineDialog;
import com.pelletia.cn.ui.view.ConfirmCancelDialog;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IAdvantageLineView;

import java.util.ArrayList;

/**
 * 作用：添加。删除优势线路Activity
 */
public class AdvantageLineActivity extends BaseMvpActivity<AdvantageLinePresenter> implements IAdvantageLineView {
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_car_manage)
    public RecyclerView list;

    private AdvantageLineAdapter adapter;
    /**
     * Rows shown by the adapter. The list starts empty, loadData replaces it with the presenter's
     * list, and add and delete then edit that list in place.
     */
    private ArrayList<AdvantageObject> advantageObjects = new ArrayList<>();


    @Override
    protected AdvantageLinePresenter createPresenter() {
        // Kept in mvpPresenter as well as returned, because the callbacks below call mvpPresenter
        // directly.
        mvpPresenter = new AdvantageLinePresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_manage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.advantage_line));
        textTxt.setVisibility(View.VISIBLE);
        textTxt.setText(R.string.add);
        list.setLayoutManager(new LinearLayoutManager(this));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // A pull-down refresh reloads every route from the presenter.
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mvpPresenter.reqLineData();
                // Releases the load-more state on each refresh. The load-more callback below
                // requests nothing and returns false, so this list has no paging.
                bga.releaseLoadMore();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });
        adapter = new AdvantageLineAdapter();
        adapter.setItems(advantageObjects);
        list.setAdapter(adapter);
        // When offline at start, only a toast is shown and nothing is requested; a later pull-down
        // refresh is the way to retry.
        if (NetworkUtil.isConnected(this)) {
            mvpPresenter.reqLineData();
            showLoading();
        } else {
            CommonUtil.toast(getString(R.string.net_error_header));
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnClickListener(new IRecycelrViewItemListener() {
            @Override
            public void onItemClickListener(final Object object) {
                // Any item click asks for confirmation first, and nothing is sent to the presenter
                // unless onAffirm runs.
                ConfirmCancelDialog cancelDialog = new ConfirmCancelDialog(AdvantageLineActivity.this, getmScreenWidth(), "是否确认删除该路线?");
                cancelDialog.onDialogClick(new IConfirmInterface() {
                    @Override
                    public void onAffirm() {
                        // The adapter passes the row as Object, so it is cast back to get the
                        // routeid that the presenter deletes by.
                        AdvantageObject advantageObject = (AdvantageObject) object;
                        String routeid = advantageObject.getRouteid();
                        mvpPresenter.deleteLine(routeid);
                        showDialogLoading();
                    }
                });
            }
        });
    }

    @Override
    public void loadData(ArrayList<AdvantageObject> objects) {
        // Swaps in the presenter's list and hands that same list to the adapter. An empty result
        // shows the empty view, and only a non-empty one clears loading.
        advantageObjects = objects;
        if (advantageObjects.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        adapter.setItems(advantageObjects);
        adapter.notifyDataSetChanged();
        // Both refresh states are ended, whether the data came from the first request or from a
        // pull-down.
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void loadFail(String msg) {
        // The list keeps its previous rows; only the message is shown and loading and refreshing
        // are stopped.
        CommonUtil.toast(msg);
        hideLoading();
        bga.endRefreshing();
        bga.endLoadingMore();
    }

    @Override
    public void addSuccess(AdvantageObject response) {
        showDialogDismiss();
        // While the list is empty the empty view is showing, so it is cleared before the first row
        // is added.
        if (advantageObjects.size() == 0) hideLoading();
        // New routes go to index 0, so they appear at the top without a reload.
        advantageObjects.add(0, response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFail(String message) {
        showDialogDismiss();
        CommonUtil.toast(message);
    }

    @Override
    public void deleteSuccess(String routeid) {
        showDialogDismiss();
        // Removes rows whose routeid matches the deleted one, notifies the adapter after each
        // removal, and shows the empty view once the list is empty.
        for (int i = 0; i < advantageObjects.size(); i++) {
            if (advantageObjects.get(i).getRouteid().equals(routeid)) {
                advantageObjects.remove(advantageObjects.get(i));
                if (advantageObjects.size() == 0) {
                    showEmptyView();
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                // The dialog gets the activity both as its context and as its third argument. It
                // reports the picked start and end areas through getLineData.
                final AddLineDialog dialog = new AddLineDialog(this, getmScreenWidth(), this);
                dialog.onClick(new IAddLineInterface() {
                    @Override
                    public void getLineData(AddressPicker.Area startCounty, AddressPicker.Area endCounty) {
                        AdvantageObject object = new AdvantageObject();
                        // The route is the start and end area ids joined by a hyphen; for example,
                        // areas 110101 and 310101 give 110101-310101.
                        object.setRoute(startCounty.getAreaId() + "-" + endCounty.getAreaId());
                        Log.i("obj", "object            " + object.getRoute());
                        // The route is tied to the user id held by BaseApplication before the
                        // presenter sends it.
                        object.setUserid(BaseApplication.getInstance().getUserId_2());
                        mvpPresenter.addLine(object);
                        showDialogLoading();
                    }
                });
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;

    }
}
