// Stand-in for the Baidu search SDK's geocoder: answers on the main looper from a small table of city centres;
// a city not in the table is not found.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private static final Object[][] PLACES = {
            {"济南", 36.675807, 117.000923},
            {"青岛", 36.082982, 120.355173},
            {"淄博", 36.814939, 118.054927},
            {"潍坊", 36.709250, 119.107078},
            {"北京", 39.915119, 116.403963},
            {"上海", 31.236305, 121.480237},
            {"天津", 39.125596, 117.190182},
            {"广州", 23.135336, 113.271431},
            {"石家庄", 38.048958, 114.522082},
            {"唐山", 39.636584, 118.186459},
            {"保定", 38.880000, 115.471012},
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option's address is ignored and only the city is matched here, whereas Baidu's geocoder
     * resolves the address itself.
     */
    public boolean geocode(GeoCodeOption option) {
        LatLng found = null;
        for (Object[] place : PLACES) {
            if (option.city != null && option.city.contains((String) place[0])) {
                found = new LatLng((Double) place[1], (Double) place[2]);
            }
        }
        final GeoCodeResult result = new GeoCodeResult(found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
