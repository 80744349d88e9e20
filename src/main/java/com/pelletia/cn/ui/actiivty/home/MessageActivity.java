/*
 * Paged list of user messages backed by MessagePresenter, shown in a pull-to-refresh RecyclerView.
 * A pull-down reloads the first page. A pull-up asks the presenter whether more pages exist, and
 * turns load-more off when none are left. Data and errors come back through loadData and loadFail.
 * Tapping an unread message marks it read on the server and locally, and some message types also
 * navigate elsewhere.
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
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.presenter.MessagePresenter;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.adapter.MessageAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IMessageView;

import java.util.ArrayList;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements IMessageView {
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.layout_bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_car_manage)
    public RecyclerView list;
    private MessageAdapter adapter;

    @Override
    protected MessagePresenter createPresenter() {
        mvpPresenter = new MessagePresenter(this);
        return mvpPresenter;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_manage);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.message));
        list.setLayoutManager(new LinearLayoutManager(this));
        // Uses the car management layout, which supplies the title bar, refresh layout and list
        // ids.
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //下拉刷新
                mvpPresenter.reqMessageData();
                // Re-enables load-more, since an earlier pull-up may have turned it off with
                // forbidLoadMore.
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
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        // The first page is requested only when the network is connected. Otherwise only a toast
        // is shown and the list stays empty.
        if (NetworkUtil.isConnected(this)) {
            mvpPresenter.reqMessageData();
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
                MessageObject messageObject = (MessageObject) object;
                String status = messageObject.getStatus();
               String type=messageObject.getType();
                // Marks the message as read on the server and updates the local copy at once, so
                // the list shows it read without reloading.
                if(status.equals("unread")){
                    String messageid = messageObject.getMessageid();
                    mvpPresenter.readMessage(messageid);
                    messageObject.setStatus("read");
                    adapter.notifyDataSetChanged();
                }
                if(!CommonUtil.isEmpty(type)){
                    // "userInfo" closes this screen and posts Notice(14), which MainActivity
                    // handles by checking its person tab. "car" opens CarManageActivity in place
                    // of this screen, and any other type only marks the message read.
                    if(type.equals("userInfo")){
                        finish();
                        post(new Notice(14));
                    }else if(type.equals("car")){
                            readyGoThenKill(CarManageActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void loadData(ArrayList<MessageObject> objects) {
        // One callback serves the first load, pull-down and pull-up, so both spinners are always
        // ended. An empty list shows the empty view instead of hiding the loading state.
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
