package com.pelletia.cn.map;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRouteGuideView;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;

/**
 * Navigation guide opened by BNDUtils with the start node and the "end" point. The destination is
 * kept under "gpsEndLatLng" until the guide reports arrival, so the home screen can resume it.
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        BNRoutePlanNode start = (BNRoutePlanNode) extras.getSerializable(BNDUtils.ROUTE_PLAN_NODE);
        LatLng end = extras.getParcelable("end");
        BNRouteGuideView guideView = new BNRouteGuideView(this, start, end);
        guideView.setOnArriveListener(new BNRouteGuideView.OnArriveListener() {
            @Override
            public void onArrived() {
                SharePrefUtil.saveString(BNDemoGuideActivity.this, "gpsEndLatLng", "");
                finish();
            }
        });
        setContentView(guideView);
        SharePrefUtil.saveString(this, "gpsEndLatLng", GsonTools.createGsonString(end));
    }
}
