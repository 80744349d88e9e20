// Stand-in for the Baidu search SDK's BikingRouteResult: the stand-in search never produces one.
package com.baidu.mapapi.search.route;

public class BikingRouteResult {
}
