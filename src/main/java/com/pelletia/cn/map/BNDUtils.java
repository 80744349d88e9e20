/*
 * Starts turn-by-turn navigation between two BD09LL points with the Baidu navigation SDK,
 * initialising the engine the first time it is needed. Callers use the singleton and call init
 * with start, end, activity and context; these are stored in fields. If the engine is not ready,
 * init calls initNavi, and its initSuccess callback applies the settings and calls init again with
 * the stored values. Once the engine is ready, init asks the SDK to launch navigation and shows a
 * loading dialog. The nested route listener then opens BNDemoGuideActivity or shows a toast, and
 * dismisses the dialog.
 */
package com.pelletia.cn.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelletia.cn.view.dialog.LoadAlertDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.util.ArrayList;
import java.util.List;

public class BNDUtils {
    /**
     * The single shared instance; start, end, activity and context are overwritten by every init
     * call, so all callers share them.
     */
    private static BNDUtils util;
    private String APP_FOLDER_NAME = "location";
    private static final int authBaseRequestCode = 1;
    private static final String[] authBaseArr = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Bundle key under which the start node is passed to the guide activity; the end point travels
     * under the key "end".
     */
    public static String ROUTE_PLAN_NODE = "route";
    private String authinfo = "";
    private static String TAG = "map";
    /**
     * Set only in initSuccess; once it is true, later init calls launch at once instead of
     * initialising again.
     */
    private boolean isInitNavi = false;
    private LoadAlertDialog loadAlertDialog;
    private LatLng start;
    private LatLng end;
    private Activity activity;
    private Context context;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static BNDUtils getInstance() {
        if (util == null) {
            synchronized (BNDUtils.class) {
                if (util == null) {
                    util = new BNDUtils();
                }
            }
        }
        return util;
    }

    @SuppressLint("NewApi")
    public void initNavi() {
        // initNavi reads the activity field, so init must have stored a non-null activity before
        // this runs.
        if (!hasBasePhoneAuth(activity)) {
            // The permission request is only issued here; the SDK init below runs in the same call
            // without waiting for the user's answer.
            activity.requestPermissions(authBaseArr, authBaseRequestCode);
        }
        // getSdcardDir returns null when external storage is not mounted, and that null is passed
        // to the SDK as the directory argument.
        BaiduNaviManager.getInstance().init(activity, getSdcardDir(), APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // A status of 0 counts as a passed key check; any other status records the SDK's
                // msg in the failure text that is logged.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, authinfo);
                    }
                });
            }

            @Override
            public void initStart() {
                Log.i(TAG, "百度导航引擎初始化开始");
            }

            @Override
            public void initSuccess() {
                Log.i(TAG, "百度导航引擎初始化成功");
                // The flag must be set before init is called, so that init takes the launch branch
                // instead of calling initNavi again.
                isInitNavi = true;
                initSetting();
                init(start, end, activity, context);
            }

            @Override
            public void initFailed() {
                // Only a toast is shown; isInitNavi stays false, so the next init call tries
                // initNavi again.
                showToastMsg("百度导航引擎初始化失败");
            }
        }, null, ttsHandler, ttsPlayStateListener);
    }


    @SuppressLint("NewApi")
    public void init(LatLng start, LatLng end, Activity activity, Context context) {
        this.start = start;
        this.end = end;
        this.activity = activity;
        this.context = context;
        if (isInitNavi) {
            BNRoutePlanNode sNode = null;
            BNRoutePlanNode eNode = null;
            // Each node is built with longitude first and latitude second, with an empty name and
            // BD09LL coordinates, so the LatLng values must already be in BD09LL.
            sNode = new BNRoutePlanNode(start.longitude, start.latitude, "", null, BNRoutePlanNode.CoordinateType.BD09LL);
            eNode = new BNRoutePlanNode(end.longitude, end.latitude, "", null, BNRoutePlanNode.CoordinateType.BD09LL);
            if (sNode != null && eNode != null) {
                List<BNRoutePlanNode> list = new ArrayList<>();
                list.add(sNode);
                list.add(eNode);
                BaiduNaviManager.getInstance().launchNavigator(activity, list, 1, true, new BNDUtils.DemoRoutePlanListener(sNode));
                // The loading dialog stays up until onJumpToNavigator or onRoutePlanFailed
                // dismisses it.
                showDialogLoading();
            }
        } else {
            initNavi();
        }
    }


    /**
     * A new dialog is created on each call and replaces the stored reference, so showDialogDismiss
     * reaches only the most recent one. The back key or an outside tap also cancels it.
     */
    private void showDialogLoading() {
        loadAlertDialog = new LoadAlertDialog(context);
        loadAlertDialog.show();
        loadAlertDialog.setCancelable(true);
        loadAlertDialog.setCanceledOnTouchOutside(true);
        loadAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void showDialogDismiss() {
        // The null check covers a route callback that arrives before any dialog was created.
        if (loadAlertDialog != null) {
            loadAlertDialog.dismiss();
        }
    }

    /**
     * Holds only the start node; the end point is read from the outer field when the jump happens.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(activity, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            // The start node is stored as a Serializable and the end LatLng as a Parcelable, for
            // the guide activity to read from its extras.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            bundle.putParcelable("end", end);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            showDialogDismiss();
        }

        @Override
        public void onRoutePlanFailed() {
            showToastMsg("路线规划失败，无法进行导航");
            showDialogDismiss();
        }
    }

    /**
     * Runs once, right after the engine reports a successful init and before the first route
     * launch.
     */
    private void initSetting() {
        BNaviSettingManager
                .setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager
                .setRealRoadCondition(1);
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }


    /**
     * Passed to the SDK init; handleMessage takes no action for any message type.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                default:
                    break;
            }
        }
    };

    /**
     * Passed to the SDK init; both playback callbacks have empty bodies.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playStart() {
        }

        @Override
        public void playEnd() {
        }
    };


    /**
     * Uses the context field, so init must have stored a context first.
     */
    private void showToastMsg(final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    private String getSdcardDir() {
        // Only the MEDIA_MOUNTED state yields a path; every other storage state returns null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    /**
     * Stops at the first of the three permissions that is not granted and returns false; it
     * returns true only when all three are granted.
     */
    private boolean hasBasePhoneAuth(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
