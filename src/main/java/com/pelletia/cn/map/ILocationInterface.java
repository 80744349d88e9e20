package com.pelletia.cn.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Callback delivering the current location as a LatLng.
 */
public interface ILocationInterface {
    void getLocationLatLng(LatLng latLng);
}
