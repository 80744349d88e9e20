// Stand-in for the Baidu navigation SDK's route guide: a plain view naming the route, which reports arrival
// after a simulated drive of DRIVE_MILLIS while it is shown.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class BNRouteGuideView extends TextView {
    public static final long DRIVE_MILLIS = 10000;
    private OnArriveListener listener;
    private final Runnable arrive = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onArrived();
            }
        }
    };

    public BNRouteGuideView(Context context, BNRoutePlanNode start, LatLng end) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在导航\n从 " + start.getLatitude() + "," + start.getLongitude() + "\n到 " + end.latitude + "," + end.longitude);
    }

    public void setOnArriveListener(OnArriveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(arrive, DRIVE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(arrive);
        super.onDetachedFromWindow();
    }

    public interface OnArriveListener {
        void onArrived();
    }
}
