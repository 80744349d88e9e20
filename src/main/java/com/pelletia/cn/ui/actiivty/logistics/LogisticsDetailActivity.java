/*
 * Shows one logistics provider's details and lets the user apply to join it, quit it, call it or
 * start navigation to it. The id and type come from the launch extras, and the layout is inflated
 * only after the map SDK is initialized. processLogic prepares the map and asks the presenter for
 * the detail. loadData then fills the views, starts geocoding of the address and sets the status
 * button. The geocode callback places a marker and shows the distance, while apply or quit clicks
 * go back through the presenter to onSuccess. The status field is shared by the button label and
 * the click handler, and the map view is forwarded the activity's resume, pause and destroy calls.
 */
package com.pelletia.cn.ui.actiivty.logistics;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LogisticsDetailObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.map.BNDUtils;
import com.pelletia.cn.map.GeoCodeUtil;
import com.pelletia.cn.map.IGeoInterface;
import com.pelletia.cn.presenter.LogisticsDetailPresenter;
import com.pelletia.cn.ui.actiivty.person.LogicticsActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.ILogisticsDetailView;
import com.pelletia.cn.view.RatingView;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 货代详情
 */

public class LogisticsDetailActivity extends BaseMvpActivity<LogisticsDetailPresenter> implements ILogisticsDetailView {
    /**
     * The view fields are public because LogisticsDetailActivity_ViewBinding assigns them by
     * layout id and sets them back to null on unbind.
     */
    @BindView(R.id.img_logistics)
    public ImageView logisticsImg;
    @BindView(R.id.txt_logistics_name)
    public TextView logisticsNameTxt;
    @BindView(R.id.txt_logistics_intro)
    public TextView logisticsIntroTxt;
    @BindView(R.id.view_logistics_rating)
    public RatingView logisticsRating;
    @BindView(R.id. layout_logistics_comment)
    public LinearLayout logisticsCommentLayout;
    @BindView(R.id.txt_logistics_count)
    public TextView logisticsCountTxt;
    @BindView(R.id.img_evaluate)
    public ImageView evaluateImg;
    @BindView(R.id.txt_evaluate_logistics)
    public TextView evaluateLogisticsTxt;
    @BindView(R.id.view_evaluate_level)
    public RatingView evaluateLevelView;
    @BindView(R.id.txt_evaluate_intro)
    public TextView evaluateIntroTxt;
    @BindView(R.id.txt_evaluate_date)
    public TextView evaluateDateTxt;
    @BindView(R.id.txt_logistics_evaluate)
    public TextView logisticsEvaluateTxt;
    @BindView(R.id.map_logistics)
    public MapView logisticsMap;
    @BindView(R.id.txt_logistics_name2)
    public TextView logisticsName2Txt;
    @BindView(R.id.txt_logistics_address)
    public TextView logisticsAddressTxt;
    @BindView(R.id.txt_logistics_distance)
    public TextView logisticsDistanceTxt;
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;
    @BindView(R.id.txt_logistics)
    public TextView logisticsTxt;
    /**
     * Set by initMap from the bound MapView; addMark draws on it, so it must be set before the
     * geocode callback runs.
     */
    private BaiduMap map;
    /**
     * An empty type gives the top-right text its label and makes it open LogicticsActivity; any
     * other value disables both.
     */
    private String type;
    /**
     * The provider id is sent both with the detail request and with every apply or quit operation.
     */
    private String id;
    /**
     * Stays null until loadData runs, which is why the call button checks it first.
     */
    private LogisticsDetailObject object;
    /**
     * The user's stored location, read from preferences in the geocode callback; it stays null
     * when nothing is stored.
     */
    private LatLng locLatLng;
    /**
     * The provider's point from geocoding; it and locLatLng are null until the callback has run.
     */
    private LatLng geoLatLng;
    /**
     * Holds "quit", "wait", "join" or empty; loadData and onSuccess keep it in step with the
     * button that onClick reads it from.
     */
    private String status;

    /**
     * The Baidu map SDK must be initialized before setContentView, because the layout holds a
     * MapView that needs it at inflation.
     */
    @Override
    protected void loadViewLayout() {
        //初始化地图
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_logistics);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.logistics_intro));

        if (CommonUtil.isEmpty(type)) {
            textTxt.setText(getString(R.string.txt_logistics));
        }

        // The map is set up before the request, so map is ready when the geocode callback later
        // calls addMark.
        initMap();

        // When offline nothing is requested, so object stays null and the views keep their layout
        // defaults.
        if (NetworkUtil.isConnected(this)){
            mvpPresenter.reqDetail(id);
            // The loading dialog is dismissed by loadData on success or by loadFail on failure.
            showDialogLoading();
        }else{
            CommonUtil.toast(getString(R.string.net_error_header));
        }


    }

    private void initMap() {
        map = logisticsMap.getMap();
        //设置地图为普通地图
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    /**
     * A missing key leaves id or type null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }

        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @OnClick({R.id.txt_top_text, R.id.img_top_back, R.id.txt_logistics_connect, R.id.txt_logistics_gps, R.id.txt_logistics_count, R.id.txt_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_top_text:
                if (CommonUtil.isEmpty(type)) {
                    readyGo(LogicticsActivity.class);
                }
                break;
            //返回
            case R.id.img_top_back:
                finish();
                break;
            //联系
            case R.id.txt_logistics_connect:
                // Before the detail has arrived there is no number to dial.
                if (object != null) CommonUtil.callPhone(this, object.getPhonenumber());
                break;
            //查看地图导航
            case R.id.txt_logistics_gps:
                BNDUtils.getInstance().init(locLatLng, geoLatLng, this,LogisticsDetailActivity.this);
                break;
            //申请
            case R.id.txt_logistics:
                // Status decides the request: empty or "quit" sends "apply", "join" sends "quit",
                // "wait" only shows a toast, and any other value does nothing.
                if (CommonUtil.isEmpty(status)){
                    mvpPresenter.operate(id,"apply");
                    showDialogLoading();
                }else{
                    switch (status){
                        //已退出，重新申请
                        case "quit":
                            mvpPresenter.operate(id,"apply");
                            showDialogLoading();
                            break;
                        //等待审核
                        case "wait":
                            CommonUtil.toast("正在审核中，请稍候");
                            break;
                        //已加入，退出
                        case "join":
                            mvpPresenter.operate(id,"quit");
                            showDialogLoading();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected LogisticsDetailPresenter createPresenter() {
        // The presenter is handed this activity as its view, so replies come back through
        // loadData, loadFail and onSuccess.
        mvpPresenter = new LogisticsDetailPresenter(this);
        return mvpPresenter;
    }

    /**
     * Fills every section from the detail, then sets the status button; the address geocoding it
     * starts finishes later in a callback.
     */
    @Override
    public void loadData(LogisticsDetailObject detailObject) {
        //获取详情
        object = detailObject;
        showDialogDismiss();

        //没有评论
        evaluateDateTxt.setVisibility(View.GONE);

        //头像
        Glide.with(this).load("https://www.logistics-app.example" + object.getImage()).centerCrop().into(logisticsImg);

        //名称
        logisticsNameTxt.setText(object.getName());

        //简介
        logisticsIntroTxt.setText(object.getDescribe());

        //评分
        logisticsRating.setClickable(false);
        // parseFloat throws on a null or non-numeric star; "4.5" becomes 4.5.
        logisticsRating.setStar(Float.parseFloat(object.getStar()));

        //评论数
        int evaluateNumber = 0;

        if (evaluateNumber==0){
            //没有评论不显示
            logisticsCommentLayout.setVisibility(View.GONE);
        }else{
            logisticsCommentLayout.setVisibility(View.VISIBLE);
            logisticsCountTxt.setText("公司评价（"+evaluateNumber+"）");

            //评论数大于1，显示更多
            if (evaluateNumber>1){
                logisticsEvaluateTxt.setVisibility(View.VISIBLE);
            }else{
                logisticsEvaluateTxt.setVisibility(View.GONE);
            }

            //评论头像
            Glide.with(this).load("https://www.logistics-app.example" + object.getImage()).asBitmap().centerCrop().into(new BitmapImageViewTarget(evaluateImg) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The loaded bitmap is wrapped in a circular drawable so the avatar shows as a
                    // round image.
                    RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    evaluateImg.setImageDrawable(circularBitmapDrawable);
                }
            });

            //名称
            evaluateLogisticsTxt.setText(object.getName());

            //评分
            evaluateLevelView.setClickable(false);
            evaluateLevelView.setStar(Float.parseFloat(object.getStar()));

            //评论
            evaluateIntroTxt.setText(object.getDescribe());

        }

        //名称
        logisticsName2Txt.setText(object.getName());

        //地址
        String cAddress = object.getCity()+object.getCounty()+object.getAddress();
        // The parts are joined with no separator, so city "A", county "B" and address "C" display
        // as "ABC".
        logisticsAddressTxt.setText(cAddress);

        //获取定位经纬度
        getGeoCode();

        //状态
        status = object.getStatus();

        //status
        if (CommonUtil.isEmpty(status)){
            logisticsTxt.setText(getString(R.string.apply));
            logisticsTxt.setBackgroundResource(R.color.red);
        }else{
            // The string is mapped to a number first; "wait" becomes 1, which shows the wait label
            // on the C4 colour. An unknown value stays -1, matches no case and leaves the button
            // unchanged.
            int statusNumber = -1;
            switch (status){
                //未申请
                case "quit":
                    statusNumber = 2;
                    break;
                //等待审核
                case "wait":
                    statusNumber = 1;
                    break;
                //加入
                case "join":
                    statusNumber = 0;
                    break;
            }

            switch (statusNumber){
                case 0:
                    logisticsTxt.setText(getString(R.string.cancel_lo));
                    logisticsTxt.setBackgroundResource(R.color.C4);
                    break;
                case 1:
                    logisticsTxt.setText(getString(R.string.wait));
                    logisticsTxt.setBackgroundResource(R.color.C4);
                    break;
                case 2:
                    logisticsTxt.setText(getString(R.string.apply));
                    logisticsTxt.setBackgroundResource(R.color.red);
                    break;
            }

        }
    }

    /**
     * Geocodes the city and address asynchronously. The callback stores the point, centres and
     * marks the map and loads the saved location JSON under "locationLatLng". It then writes the
     * distance between the two points with a "KM" suffix, so a value of 3.2 shows as "3.2KM".
     */
    private void getGeoCode() {
        GeoCodeUtil.getInstance().init(object.getCity(),object.getAddress(), new IGeoInterface() {
            @Override
            public void getGeoLatLng(LatLng latLng) {
                geoLatLng = latLng;
                addMark(latLng);

                String locationJson = SharePrefUtil.getString(LogisticsDetailActivity.this, "locationLatLng", "");
                //定位经纬度
                if (!CommonUtil.isEmpty(locationJson)) {
                    locLatLng = GsonTools.changeGsonToBean(locationJson, LatLng.class);
                }
                //设置距离
                logisticsDistanceTxt.setText(CommonUtil.getDistance(geoLatLng, locLatLng) + "KM");
            }
        });
    }

    /**
     * Moves the camera to the point at zoom 17 and adds the marker icon there. Earlier overlays
     * are not removed, so each call adds one more marker.
     */
    private void addMark(LatLng latLng) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_mark);

        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(17)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        map.setMapStatus(mMapStatusUpdate);

        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        map.addOverlay(option);

    }

    @Override
    public void loadFail(String message) {
        // Shows the failure message and closes the loading dialog; the stored state stays as it
        // was.
        CommonUtil.toast(message);
        showDialogDismiss();
    }

    @Override
    public void onSuccess(String operate) {
        // "apply" moves the state to "wait" and greys the button. Any other operation is treated
        // as a quit: the state becomes "quit", the button goes back to a red apply, and a Notice
        // with code 15 is posted.
        showDialogDismiss();
        if (operate.equals("apply")){
            status = "wait";
            logisticsTxt.setText(getString(R.string.wait));
            logisticsTxt.setBackgroundResource(R.color.C4);
        }else{
            status = "quit";
            logisticsTxt.setText(getString(R.string.apply));
            logisticsTxt.setBackgroundResource(R.color.red);

            post(new Notice(15));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must receive the activity's lifecycle calls, so onDestroy, onResume and onPause
        // are each passed on to it.
        logisticsMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logisticsMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        logisticsMap.onPause();
    }

}
