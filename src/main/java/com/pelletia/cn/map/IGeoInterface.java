package com.pelletia.cn.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Callback delivering a geocoded position as a LatLng.
 */
public interface IGeoInterface {
    void getGeoLatLng(LatLng latLng);
}
