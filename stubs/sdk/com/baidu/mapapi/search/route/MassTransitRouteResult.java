// Stand-in for the Baidu search SDK's MassTransitRouteResult: the stand-in search never produces one.
package com.baidu.mapapi.search.route;

public class MassTransitRouteResult {
}
