// Stand-in for the Baidu map SDK's base of the things drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
