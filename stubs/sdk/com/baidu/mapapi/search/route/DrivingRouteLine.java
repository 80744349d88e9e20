// Stand-in for the Baidu search SDK's driving route: its length in metres.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private int distance;

    public int getDistance() {
        return distance;
    }
}
