// Stand-in for the Baidu navigation SDK's manager. Its key check always refuses (a non-zero status); the engine
// still starts at once, and any route with a start and an end is planned; all are reported on the main looper.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
    private static BaiduNaviManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    public void init(Activity activity, String sdcardDir, String appFolderName, final NaviInitListener listener,
                     Object outerTtsCallback, Handler ttsHandler, TTSPlayStateListener ttsPlayStateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                listener.onAuthResult(1, "stand-in, no key server");
                listener.initSuccess();
            }
        });
    }

    public void launchNavigator(Activity activity, final List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                final RoutePlanListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (nodes.size() >= 2) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }
}
