package com.pelletia.cn.map;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

/**
 * Geocodes a city and address. Each call uses its own geocoder, so calls in a row each get their
 * own answer.
 */
public class GeoCodeUtil {
    private static GeoCodeUtil util;

    public static GeoCodeUtil getInstance() {
        if (util == null) {
            synchronized (GeoCodeUtil.class) {
                if (util == null) {
                    util = new GeoCodeUtil();
                }
            }
        }
        return util;
    }

    /**
     * Hands null to the callback when the address is not found.
     */
    public void init(String city, String address, final IGeoInterface geoInterface) {
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                geoCoder.destroy();
                geoInterface.getGeoLatLng(result.getLocation());
            }
        });
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }
}
