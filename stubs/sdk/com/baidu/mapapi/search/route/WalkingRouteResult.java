// Stand-in for the Baidu search SDK's WalkingRouteResult: the stand-in search never produces one.
package com.baidu.mapapi.search.route;

public class WalkingRouteResult {
}
