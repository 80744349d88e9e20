// Stand-in for the Baidu search SDK's IndoorRouteResult: the stand-in search never produces one.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
