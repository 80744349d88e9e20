/*
 * Shows one transport order's details and moves it through accept, load, unload and finish.
 * getBundleExtras reads the order id and type, and processLogic sets up a horizontal strip of
 * stops and asks the presenter for the detail. loadSuccess fills the strip with the loading point
 * first and then each unloading point, and calls loadView. A strip tap or a finished operation
 * calls loadView with a position, which is saved in clickPos. The accept, refuse, contact and
 * navigation handlers all act on that saved position. Presenter results arrive through
 * loadSuccess, loadFail and operateSuccess.
 */
package com.pelletia.cn.ui.actiivty.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LoadingObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.OrderAddressObject;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.listener.IOrderAddressListener;
import com.pelletia.cn.map.BNDUtils;
import com.pelletia.cn.map.GeoCodeUtil;
import com.pelletia.cn.map.IGeoInterface;
import com.pelletia.cn.presenter.OrderDetailPresenter;
import com.pelletia.cn.ui.adapter.OrderAddressAdapter;
import com.pelletia.cn.ui.view.ConfirmDialog;
import com.pelletia.cn.ui.view.MyRecyclerView;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IOrderDetailView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements IOrderDetailView {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.scrollview)
    public ScrollView scrollView;
    @BindView(R.id.list_order_address)
    public MyRecyclerView orderAddressList;
    @BindView(R.id.txt_order_weight)
    public TextView orderWeightTxt;
    @BindView(R.id.txt_order_volume)
    public TextView orderVolumeTxt;
    @BindView(R.id.txt_order_load)
    public TextView orderLoadTxt;
    @BindView(R.id.txt_order_intro)
    public TextView orderIntroTxt;
    @BindView(R.id.txt_order_shipments)
    public TextView orderShipmentsTxt;
    @BindView(R.id.txt_order_type)
    public TextView orderTypeTxt;
    @BindView(R.id.txt_order_time)
    public TextView orderTimeTxt;
    @BindView(R.id.txt_order_address)
    public TextView orderAddressTxt;
    @BindView(R.id.txt_order_price)
    public TextView orderPriceTxt;
    @BindView(R.id.layout_order_remark)
    public RelativeLayout orderRemarkLayout;
    @BindView(R.id.txt_order_remark)
    public TextView orderRemarkTxt;
    @BindView(R.id.txt_order_refuse)
    public TextView orderRefuseTxt;
    @BindView(R.id.txt_order_accept)
    public TextView orderAccecpTxt;
    @BindView(R.id.layout_order_time)
    public RelativeLayout orderTimeLayout;
    @BindView(R.id.layout_order_price)
    public RelativeLayout orderPriceLayout;
    @BindView(R.id.layout_order_address)
    public RelativeLayout orderAddressLayout;

    /**
     * Order id from the extras, passed to every presenter request.
     */
    private String orderid;
    /**
     * Order type from the extras. Only "1" enables contact, shows the navigation address row and
     * triggers the one-time hint.
     */
    private String type;
    private OrderAddressAdapter adapter;
    private OrderDetailObject detailObject;
    /**
     * Selected stop: 0 is the loading point and k > 0 is unloading point info[k - 1]. Every
     * handler that indexes info relies on this offset.
     */
    private int clickPos = 0;
    /**
     * Unloading points taken from the loaded detail. It is also updated in place when an unloading
     * succeeds.
     */
    private LoadingObject[] info;
    /**
     * Strip contents, with the loading point at index 0 and then one entry per unloading point, so
     * its size is info.length + 1.
     */
    private ArrayList<OrderAddressObject> addressObjects = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.order_detail));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the stops line up left to right, in the same order as addressObjects.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderAddressList.setLayoutManager(layoutManager);
        adapter = new OrderAddressAdapter();
        orderAddressList.setAdapter(adapter);
        // The detail is requested only when both extras are present. Without them no request is
        // made, and the screen stays empty with no loading indicator.
        if (!CommonUtil.isEmpty(orderid) & !CommonUtil.isEmpty(type)) {
            if (NetworkUtil.isConnected(this)) {
                mvpPresenter.reqOrderDetail(orderid, type);
                showLoading();
            }else {
                CommonUtil.toast(getString(R.string.net_error_header));
            }
        }

        // For type "1", a hint dialog is built only while the "isFirstOrder" preference is still
        // true (its default). The flag is then saved as false, so later openings skip the hint.
        if ("1".equals(type)) {
            boolean isShow = SharePrefUtil.getBoolean(this, "isFirstOrder", true);
            if (isShow) {
                new ConfirmDialog(this, "点击地址开始导航");
                SharePrefUtil.saveBoolean(this, "isFirstOrder", false);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key leaves the field null, which skips the detail request in processLogic.
        if (extras.containsKey("orderid")) {
            orderid = extras.getString("orderid");
        }

        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        Log.i("bbw","width    1     "+getmScreenWidth());

        orderAddressList.setListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, int position) {

            }
        });
        // A strip tap marks the item checked, redraws the strip and reloads the detail section for
        // that position. loadView also stores the position in clickPos, which the buttons then act
        // on.
        adapter.setItemClickListener(new IOrderAddressListener() {
            @Override
            public void onItemCliclListener(int position) {
                Log.i("okhttp", "position            " + position);
                adapter.setChecked(position);
                adapter.notifyDataSetChanged();
                loadView(detailObject, position);
            }
        });
    }

    /**
     * One handler serves the refuse, accept, back, contact and address views.
     */
    @OnClick({R.id.txt_order_refuse, R.id.txt_order_accept, R.id.img_top_back, R.id.layout_order_connect, R.id.layout_order_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_order_refuse:
                orderRefuseClick();
                break;
            case R.id.txt_order_accept:
                orderAcceptClick();
                break;
            case R.id.img_top_back:
                finish();
                break;
            case R.id.layout_order_connect:
                // Contact is allowed only when type is "1". Position 0 dials the order's own
                // number; any other position dials the matching unloading point. Before the
                // detail has loaded there is no number to dial.
                if ("1".equals(type)) {
                    if (detailObject == null) break;
                    String tellphone;
                    if (clickPos == 0) {
                        tellphone = detailObject.getPhonenumber();
                    } else {
                        // Subtract one because strip position 0 is the loading point, which has no
                        // entry in info.
                        LoadingObject object = info[clickPos - 1];
                        tellphone = object.getPhonenumber();
                    }
                    CommonUtil.callPhone(this, tellphone);
                } else {
                    CommonUtil.toast("您未接取此订单，无法联系对方");
                }
                break;
            case R.id.layout_order_address:
                // clickPos indexes addressObjects directly, because that list already includes the
                // loading point. The address is geocoded from city, then county plus street.
                OrderAddressObject addressObject = addressObjects.get(clickPos);
                GeoCodeUtil.getInstance().init(addressObject.getCity(), addressObject.getCounty() + addressObject.getAddress(), new IGeoInterface() {
                    @Override
                    public void getGeoLatLng(LatLng latLng) {
                        // Navigation starts only when geocoding returns a point and a current
                        // location is saved as JSON under "locationLatLng". It runs from that
                        // saved location to the stop. Otherwise the tap does nothing.
                        if (latLng != null) {
                            String locLatLng = SharePrefUtil.getString(OrderDetailActivity.this, "locationLatLng", "");
                            if (!CommonUtil.isEmpty(locLatLng)) {
                                LatLng locationLatLng = GsonTools.changeGsonToBean(locLatLng, LatLng.class);
                                BNDUtils.getInstance().init(locationLatLng, latLng, OrderDetailActivity.this, OrderDetailActivity.this);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * The action depends on the order status. "init" sends accept, and "accept" sends loading only
     * while the loading point is selected. "transporting" sends unloading for the selected point
     * if that point is still "init", and finish otherwise. Any other status does nothing. For
     * example, with two unloading points and clickPos 2, the check uses info[1] and sends its
     * orderdetailsid.
     */
    private void orderAcceptClick() {
        String status = detailObject.getStatus();
        if (status.equals("init")) {
            // 接单
            mvpPresenter.operate(orderid, "accept", "");
            showDialogLoading();
        } else if (status.equals("accept")) {
            // 已装货
            if (clickPos == 0) {
                mvpPresenter.operate(orderid, "loading", "");
                showDialogLoading();
            }
        } else if (status.equals("transporting")) {
            LoadingObject object = info[clickPos - 1];
            if (object.getStatus().equals("init")) {
                // 卸货
                mvpPresenter.operate(orderid, "unloading", object.getOrderdetailsid());
                showDialogLoading();
            } else {
                // 运输完成
                mvpPresenter.operate(orderid, "finish", "");
                showDialogLoading();
            }
        }
    }

    /**
     * For "init", refusing just closes the screen without a request. For "accept", it sends
     * cancel. Any other status does nothing.
     */
    private void orderRefuseClick() {
        String status = detailObject.getStatus();
        if (status.equals("init")) {
            finish();
        } else if (status.equals("accept")) {
            // 取消运单
            mvpPresenter.operate(orderid, "cancel", "");
            showDialogLoading();
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        mvpPresenter = new OrderDetailPresenter(this);
        return mvpPresenter;
    }

    /**
     * A failed detail load shows the message and closes the screen.
     */
    @Override
    public void loadFail(String msg) {
        hideLoading();
        CommonUtil.toast(msg);
        finish();
    }

    /**
     * Builds the strip from the detail. For example, two unloading points give three strip
     * entries, and the load summary shows the count 2. The section then opens on the loading
     * point.
     */
    @Override
    public void loadSuccess(OrderDetailObject object) {
        hideLoading();
        this.detailObject = object;
        info = detailObject.getUnloadingInfo();
        OrderAddressObject loadingAddress = new OrderAddressObject();
        loadingAddress.setCity(detailObject.getCity());
        loadingAddress.setCounty(detailObject.getCounty());
        loadingAddress.setAddress(detailObject.getAddress());
        addressObjects.add(loadingAddress);
        for (int i = 0; i < info.length; i++) {
            OrderAddressObject unloadingAddress = new OrderAddressObject();
            LoadingObject loadingObject = info[i];
            unloadingAddress.setCounty(loadingObject.getCounty());
            unloadingAddress.setCity(loadingObject.getCity());
            unloadingAddress.setAddress(loadingObject.getAddress());
            addressObjects.add(unloadingAddress);
        }
        adapter.setItems(addressObjects);
        adapter.notifyDataSetChanged();
        orderWeightTxt.setText(object.getGoodsWeight());
        orderVolumeTxt.setText(object.getGoodsVolume());
        orderLoadTxt.setText("一装" + info.length + "卸");
        loadView(detailObject, 0);
    }

    /**
     * flag is the action name sent to operate. "accept" and "cancel" post Notice 5 and 4 and close
     * the screen. "loading" and "unloading" update local state without fetching the detail again.
     */
    @Override
    public void operateSuccess(String flag) {
        showDialogDismiss();
        if (flag.equals("accept")) {
            CommonUtil.toast("接单成功");
            post(new Notice(5));
            finish();
        } else if (flag.equals("cancel")) {
            CommonUtil.toast("取消订单成功");
            post(new Notice(4));
            finish();
        } else if (flag.equals("loading")) {
            CommonUtil.toast("装货成功");
            // The local status is set to match the server, so loadView shows the transporting
            // buttons. Selection then moves to the first unloading point.
            detailObject.setStatus("transporting");
            adapter.setChecked(1);
            adapter.notifyDataSetChanged();
            loadView(detailObject, 1);
        } else if (flag.equals("unloading")) {
            CommonUtil.toast("卸货成功");
            // Marks the selected unloading point finished locally and writes the array back into
            // the detail.
            LoadingObject object = info[clickPos - 1];
            object.setStatus("finish");
            info[clickPos - 1] = object;
            detailObject.setUnloadingInfo(info);
            // addressObjects.size() - 1 equals info.length, the last stop. For example, with two
            // unloading points, unloading at clickPos 1 advances to 2. Unloading at clickPos 2
            // stays on 2, where loadView offers the finish button.
            if (clickPos == addressObjects.size() -1) {
                loadView(detailObject, clickPos);
            } else {
                adapter.setChecked(clickPos + 1);
                adapter.notifyDataSetChanged();
                loadView(detailObject, clickPos + 1);
            }
        } else {
            // Any other flag, including "finish", counts as completion: it posts Notice 6 and
            // closes.
            CommonUtil.toast("订单已完成");
            post(new Notice(6));
            finish();
        }
    }

    /**
     * Stores position as clickPos, sets the two buttons from the status and position, then fills
     * the detail section. Under "init" both buttons show refuse and accept. Under "accept",
     * position 0 offers cancel and loaded, and other positions offer only cancel. Under "finish"
     * neither button shows.
     */
    private void loadView(OrderDetailObject orderObject, int position) {
        clickPos = position;
        String status = orderObject.getStatus();
        if (status.equals("init")) {
            orderRefuseTxt.setVisibility(View.VISIBLE);
            orderAccecpTxt.setVisibility(View.VISIBLE);
            orderRefuseTxt.setText(getString(R.string.refuse_order));
            orderAccecpTxt.setText(getString(R.string.accept_order));
        } else if (status.equals("accept")) {
            if (clickPos == 0) {
                orderRefuseTxt.setVisibility(View.VISIBLE);
                orderAccecpTxt.setVisibility(View.VISIBLE);
                orderRefuseTxt.setText(getString(R.string.cancel_order));
                orderAccecpTxt.setText(getString(R.string.loaded));
            } else {
                orderRefuseTxt.setVisibility(View.VISIBLE);
                orderAccecpTxt.setVisibility(View.GONE);
                orderRefuseTxt.setText(getString(R.string.cancel_order));
            }
        } else if (status.equals("finish")) {
            // 运输完成
            orderRefuseTxt.setVisibility(View.GONE);
            orderAccecpTxt.setVisibility(View.GONE);
        } else {
            if (clickPos == 0) {
                orderRefuseTxt.setVisibility(View.GONE);
                orderAccecpTxt.setVisibility(View.GONE);
            } else {
                LoadingObject object = info[clickPos - 1];
                if (object.getStatus().equals("init")) {
                    // 未卸货 显示卸货
                    orderRefuseTxt.setVisibility(View.GONE);
                    orderAccecpTxt.setVisibility(View.VISIBLE);
                    orderAccecpTxt.setText(getString(R.string.unload));
                } else {
                    // 已经卸货
                    if (clickPos == info.length) {
                        // 最后一装卸货点  显示运输完成
                        orderRefuseTxt.setVisibility(View.GONE);
                        orderAccecpTxt.setVisibility(View.VISIBLE);
                        orderAccecpTxt.setText(getString(R.string.finish_order));
                    } else {
                        orderRefuseTxt.setVisibility(View.GONE);
                        orderAccecpTxt.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The loading point shows the loading deadline and the fee, or a placeholder if the fee is
        // empty. Unloading points hide those rows and show their own address instead.
        if (clickPos == 0) {
            orderIntroTxt.setText("发货方");
            orderTimeLayout.setVisibility(View.VISIBLE);
            orderPriceLayout.setVisibility(View.VISIBLE);
            orderTimeTxt.setText(orderObject.getLoadingtime() + "之前");
            orderAddressTxt.setText(orderObject.getCity() + orderObject.getCounty() + orderObject.getAddress());
            if (CommonUtil.isEmpty(orderObject.getFee())) {
                orderPriceTxt.setText("未填写");
            } else {
                orderPriceTxt.setText("¥ " + orderObject.getFee());
            }
        } else {
            orderTimeLayout.setVisibility(View.GONE);
            orderPriceLayout.setVisibility(View.GONE);
            orderIntroTxt.setText("卸货方");
            LoadingObject object = info[clickPos - 1];
            orderAddressTxt.setText(object.getCity() + object.getCounty() + object.getAddress());
        }

        orderShipmentsTxt.setText(orderObject.getConsignor());
        orderTypeTxt.setText(orderObject.getGoodsType());

        // The navigation address row follows the same type "1" rule as the contact action.
        if (type.equals("1")) {
            orderAddressLayout.setVisibility(View.VISIBLE);
        } else {
            orderAddressLayout.setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(orderObject.getRemark())) {
            orderRemarkLayout.setVisibility(View.GONE);
        } else {
            orderRemarkLayout.setVisibility(View.VISIBLE);
            orderRemarkTxt.setText(orderObject.getRemark());
        }
    }

    /**
     * The loading overlay of the base class covers the scroll view.
     */
    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }
}
