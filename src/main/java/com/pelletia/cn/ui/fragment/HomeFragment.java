/*
 * Shows a pull-to-refresh order list whose header holds reports and action cards, and reads aloud
 * the orders whose tag marks them as assigned. When online, processLogic asks the presenter for
 * report data; loadReportData then sets the header and requests the orders, and loadItemData
 * stores them and starts the announcement. designateOrderIds, speechOrderIds and speechOrderText
 * share orderObjects, orderIds and the "close_speech" preference. That preference lists orders the
 * user muted, so they are left out of the spoken text. Speech is paused when the fragment pauses
 * or is hidden, restarted when it resumes while visible, and stopped on destroy.
 */
package com.pelletia.cn.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpFragment;
import com.pelletia.cn.bga.BGANormalRefreshViewHolder;
import com.pelletia.cn.bga.BGARefreshLayout;
import com.pelletia.cn.entity.BannerObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.interfaces.IGpsInterface;
import com.pelletia.cn.interfaces.ITextSpeechInterface;
import com.pelletia.cn.listener.IHomeClickListener;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.map.BNDUtils;
import com.pelletia.cn.map.GeoCodeUtil;
import com.pelletia.cn.map.IGeoInterface;
import com.pelletia.cn.presenter.HomePresenter;
import com.pelletia.cn.ui.actiivty.home.MessageActivity;
import com.pelletia.cn.ui.actiivty.home.ReportActivity;
import com.pelletia.cn.ui.actiivty.home.SupplyGoodsActivity;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.adapter.HomeAdapter;
import com.pelletia.cn.ui.view.GPSDialog;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.TextSpeechUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IHomeView;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView{
    @BindView(R.id.bga)
    public BGARefreshLayout bga;
    @BindView(R.id.list_first)
    public RecyclerView firstList;//列表
    private HomeAdapter adapter;
    /**
     * Start point for navigation, parsed from the "locationLatLng" preference on card 0; it keeps
     * its previous value, null at first, when that preference is empty.
     */
    private LatLng locLatLng;
    /**
     * Latest order list from the presenter; local removals change it in place and are followed by
     * notifyDataSetChanged.
     */
    private ArrayList<OrderObject> orderObjects;
    /**
     * Ids of assigned orders still to be announced; designateOrderIds rebuilds it and
     * speechOrderIds removes muted ids from it.
     */
    private List<String> orderIds = new ArrayList<>();
    /**
     * Muted ids parsed from the "close_speech" preference; it is overwritten on each read, so it
     * only mirrors that preference.
     */
    private List<String> closeOrderIds = new ArrayList<>();
    private TextSpeechUtil textSpeechUtil = TextSpeechUtil.getInstance();

    /**
     * Returns the home layout and also runs the map SDK setup each time the layout id is
     * requested.
     */
    @Override
    public int getContentViewLayoutID() {
        //必须在使用百度地图功能之前调用initialize(Context context)方法进行初始化。
        SDKInitializer.initialize(getContext().getApplicationContext());
        return R.layout.fragment_home;
    }

    @Override
    protected void processLogic() {
        // Falls back to creating the presenter here in case createPresenter has not set the field
        // yet.
        if (mvpPresenter == null) {
            mvpPresenter = new HomePresenter(this);
        }
        firstList.setLayoutManager(new LinearLayoutManager(getContext()));
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(),true));
        //列表刷新 加载更多
        bga.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // A pull refresh reloads only the order list, so the header keeps whatever
                // loadReportData last set.
                mvpPresenter.reqItemData();
                bga.releaseLoadMore();
            }
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });
        adapter = new HomeAdapter();
        firstList.setAdapter(adapter);
        // The online path starts the two-step load: reports first, then loadReportData requests
        // the orders.
        if(NetworkUtil.isConnected(getContext())) {
            mvpPresenter.reqReportData();
            showDialogLoading();
        }else{
            // Offline, no request is made and the list stays empty; a single welcome entry fills
            // the header until a refresh.
            CommonUtil.toast(getString(R.string.net_error_header));
            ArrayList<ReportObject> objects = new ArrayList<>();
            ReportObject object = new ReportObject();
            object.setTitle("欢迎使用精之运APP");
            objects.add(object);
            adapter.setHeader(objects);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        // Listeners are attached only when CommonUtil.isPhone is true; otherwise header and item
        // clicks do nothing.
        if (CommonUtil.isPhone(getContext())) {
            adapter.setTopClickListener(new IHomeClickListener() {
                @Override
                public void bannerClick(BannerObject object) {
                    CommonUtil.toast("跳转到banner详情页");/**跳转到banner详情页**/
                }
                @Override
                public void cardClick(int postion) {
                    // Card positions: 0 starts navigation, 1 opens supply publishing, 2 opens
                    // capacity management, and 3 only shows a notice.
                    switch (postion) {
                        case 0:
                            String locStr = SharePrefUtil.getString(getContext(), "locationLatLng", "");
                            if(!CommonUtil.isEmpty(locStr)){
                                locLatLng = GsonTools.changeGsonToBean(locStr, LatLng.class);
                            }
                            // A destination saved under "gpsEndLatLng" is used directly; without
                            // one, a dialog asks for city and address, which are geocoded before
                            // navigation starts.
                            String gpsStr = SharePrefUtil.getString(getContext(), "gpsEndLatLng", "");
                            if(!CommonUtil.isEmpty(gpsStr)){
                                CommonUtil.toast("正在为您导航到之前的目的地，请稍候");
                                LatLng endLatlng = GsonTools.changeGsonToBean(gpsStr, LatLng.class);
                                        BNDUtils.getInstance().init(locLatLng, endLatlng, getActivity(), getContext());
                            } else {
                                GPSDialog dialog = new GPSDialog(getContext(),mScreenWidth,getActivity());
                                dialog.setOnClickListener(new IGpsInterface() {
                                    @Override
                                    public void getGpsAddress(String city, String address) {
                                        GeoCodeUtil.getInstance().init(city, address, new IGeoInterface() {
                                            @Override
                                            public void getGeoLatLng(LatLng latLng) {
                                                // A null result means the entered address could not
                                                // be resolved, so navigation is not started.
                                                if(latLng == null) {
                                                    CommonUtil.toast("您的地址输入错误，无法进行导航");
                                                }else {
                                                    BNDUtils.getInstance().init(locLatLng, latLng, getActivity(), getContext());
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                            break;
                        case 1:
                            readyGo(SupplyGoodsActivity.class);/**跳转到发布货源页面**/
                            break;
                        case 2:
                            readyGo(CarManageActivity.class); /**跳转到运力管理页面**/
                            break;
                        case 3:
                            CommonUtil.toast("当前模块暂未开通，请稍候");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void filpperClick(String title) {
                    readyGo(ReportActivity.class); /**跳转到公告管理页面**/
                }
            });
            adapter.setItemClickListener(new ISuppliClickListener() {
                @Override
                public void orderClick(OrderObject orderObject) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid",orderObject.getOrderid());
                    // The detail screen receives the order id and type "0".
                    bundle.putString("type","0");
                    readyGo(OrderDetailActivity.class,bundle);
                }

                @Override
                public void rejectClick(OrderObject orderObject) {
                    // Rejecting removes the order only locally, with no presenter call, then
                    // rebuilds the announcement so the order is no longer read out.
                    orderObjects.remove(orderObject);
                    designateOrderIds();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void closeClick(OrderObject object) {
                    // Muting appends the order id to the "close_speech" preference without
                    // duplicates: with the preference empty, only the id is stored; with it
                    // holding A, muting B saves [A, B]. speechOrderIds then filters the current
                    // announcement.
                    String ids = SharePrefUtil.getString(getContext(), "close_speech", "");
                    String orderid = object.getOrderid();
                    if(CommonUtil.isEmpty(ids)){
                        SharePrefUtil.saveString(getContext(), "close_speech", orderid);
                    }else{
                        closeOrderIds = CommonUtil.stringToList(ids);
                        if(!closeOrderIds.contains(orderid)) {
                            closeOrderIds.add(orderid);
                        }
                        SharePrefUtil.saveString(getContext(),"close_speech",CommonUtil.listToString(closeOrderIds));
                    }
                    speechOrderIds();
                }

                @Override
                public void deleteClick(OrderObject orderObject) {
                    // Deletion goes through the presenter, and the outcome arrives in onSuccess or
                    // onFail.
                    mvpPresenter.deleteOrder(orderObject.getOrderid());
                    showDialogLoading();
                }
            });
        }

    }

    @OnClick(R.id.img_msg)
    public void toMsg() {
        if (CommonUtil.isPhone(getContext())) {
           readyGo(MessageActivity.class);
        }
    }
    @Override
    public void loadFail(String msg) {
        // Ends both the loading dialog and any running pull refresh, because either request path
        // can fail here.
        showDialogDismiss();
        bga.endRefreshing();
        CommonUtil.toast(msg);
    }

    @Override
    public void loadItemData(ArrayList<OrderObject> objects) {
        // Replaces the list and rebuilds the announcement before the adapter is refreshed.
        orderObjects = objects;
        designateOrderIds();
        adapter.setItems(orderObjects);
        adapter.notifyDataSetChanged();
        showDialogDismiss();
        bga.endRefreshing();
    }
    /**
     * 将orderid放入List中
     */
    private void designateOrderIds() {
        if(orderIds != null){
            orderIds.clear();
        }
        for (int i = 0; i < orderObjects.size(); i++) {
            OrderObject orderObject = orderObjects.get(i);
            String tag = orderObject.getTag();
            if(!CommonUtil.isEmpty(tag) && tag.contains("指派订单")) {
                orderIds.add(orderObject.getOrderid());
            }
        }
        speechOrderIds();
    }

    /**
     * With no muted ids, every collected id is announced; otherwise muted ids are removed first.
     * Example: orderIds [A, B, C] with B muted leaves [A, C]. Speech stops once nothing is left.
     * When the preference is empty and orderIds is empty, speechOrderText still runs with an empty
     * text.
     */
    private void speechOrderIds() {
        String closeIds = SharePrefUtil.getString(getContext(), "close_speech", "");
        if(CommonUtil.isEmpty(closeIds)){
            speechOrderText(orderIds);
        }else{
            // 从后往前遍历，移除时不影响未检查的下标
            for (int i = orderIds.size() - 1; i >= 0; i--) {
                closeOrderIds = CommonUtil.stringToList(closeIds);
                for (int j = 0; j < closeOrderIds.size(); j++) {
                    if(orderIds.get(i).equals(closeOrderIds.get(j))){
                        orderIds.remove(i);
                        break;
                    }
                }
            }
            if(orderIds.size() != 0) {
                speechOrderText(orderIds);
            } else{
                textSpeechUtil.speechStop();
            }
        }
    }

    /**
     * Builds one sentence per id, in the order of data, from the matching order's origin and
     * destination with commas stripped. Sentences are joined with no separator. Example: origin
     * "上海,浦东" and destination "北京" give "您收到从上海浦东到北京的订单".
     */
    private void speechOrderText(List<String> data) {
        StringBuilder speech = new StringBuilder("");
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < orderObjects.size(); j++) {
                OrderObject orderObject = orderObjects.get(j);
                if(orderObject.getOrderid().equals(data.get(i))){
                    String start = orderObject.getOrigin();
                    String end = orderObject.getDestination();
                    String deleteStr = ",";
                    String speechText = "您收到从" +start.replace(deleteStr,"")+"到"+end.replace(deleteStr,"")+"的订单";
                    speech.append(speechText);
                }
            }
        }
        textSpeechUtil.init(getContext(),String.valueOf(speech));
        // On completion, the same text is handed back to init.
        textSpeechUtil.onTextComplete(new ITextSpeechInterface() {
            @Override
            public void onCompleted() {
                textSpeechUtil.init(getContext(), String.valueOf(speech));
            }
        });
    }

    @Override
    public void loadReportData(ArrayList<ReportObject> response) {
        // The order request is sent before the header is applied, which chains the second step of
        // the initial load.
        mvpPresenter.reqItemData();
        adapter.setHeader(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    /**
     * Also stores the presenter in the field, so the null check in processLogic finds it.
     */
    @Override
    protected HomePresenter createPresenter() {
        mvpPresenter = new HomePresenter(this);
        return mvpPresenter;
    }

    /**
     * 注册RxBus
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // These four notice types trigger a pull refresh, which reloads the orders through the
        // refresh delegate.
        if (notice.type == 4 || notice.type == 5 || notice.type == 19 || notice.type == 17) {
            bga.beginRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        textSpeechUtil.speechStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible while resumed, onResume is called to restart speech;
        // any other change pauses it.
        if(isResumed() & isVisibleToUser){
            onResume();
        }else{
            textSpeechUtil.speechPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Speech restarts only while the fragment is visible, so a resumed but hidden fragment
        // stays silent.
        if (getUserVisibleHint()) {
            textSpeechUtil.speechRestart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        textSpeechUtil.speechPause();

    }

    /**
     * Drops the deleted order locally and rebuilds the announcement without it; if the list is
     * then empty, a fresh list is requested.
     */
    @Override
    public void onSuccess(String orderId) {
        showDialogDismiss();
        CommonUtil.toast("此订单已再不对您显示");
        // Matches by id, because the presenter reports only the deleted order's id.
        for (int i = 0; i < orderObjects.size(); i++) {
            OrderObject orderObject = orderObjects.get(i);
            if(orderObject.getOrderid().equals(orderId)){
                orderObjects.remove(orderObject);
            }
        }
        designateOrderIds();
        adapter.notifyDataSetChanged();
        if(orderObjects.size() == 0){
            CommonUtil.toast("正在为您更换数据");
            mvpPresenter.reqItemData();
        }
    }

    @Override
    public void onFail(String msg) {
        // Only the dialog is closed and a message is shown; the list is left unchanged.
        showDialogDismiss();
        CommonUtil.toast(msg);
    }
}
