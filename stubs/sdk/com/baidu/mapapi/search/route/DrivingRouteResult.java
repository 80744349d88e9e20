// Stand-in for the Baidu search SDK's driving result: the stand-in search plans no routes, so it holds none.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {
    private List<DrivingRouteLine> routeLines;

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
