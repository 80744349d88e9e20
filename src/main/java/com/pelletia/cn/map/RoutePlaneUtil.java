/*
 * Runs a Baidu driving route search between two PlanNodes and stores the first route's length, in
 * whole kilometres, in a static field. All state is static: the current RoutePlanSearch and the
 * last computed distance. Each distance call destroys the previous search, creates a new one,
 * attaches a listener that handles driving results only, starts the search, and returns the
 * field's current value. onDestory must be called to release the last search.
 */
package com.pelletia.cn.map;

import android.util.Log;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.List;

public class RoutePlaneUtil {
    /**
     * The latest RoutePlanSearch; because it is static, every caller shares it.
     */
    private static RoutePlanSearch search;
    private static RoutePlaneUtil util;
    /**
     * Whole kilometres from the most recent driving result. It is 0 before any result arrives and
     * keeps its old value when a search finds no route.
     */
    public static int distance;

    /**
     * Every member used for the search is static, so the returned instance holds no state of its
     * own.
     */
    public static RoutePlaneUtil getInstance() {
        if (util == null) {
            synchronized (RoutePlaneUtil.class) {
                if (util == null) {
                    util = new RoutePlaneUtil();
                }
            }
        }
        return util;
    }

    /**
     * Each call destroys the previous search before replacing it with a new instance; onDestory
     * destroys the latest one.
     */
    public static int distance(PlanNode start, PlanNode end) {
        onDestory();
        search = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener planResultListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                List<DrivingRouteLine> lines =  drivingRouteResult.getRouteLines();
                // no route found or search failed
                if (lines == null || lines.isEmpty()) {
                    return;
                }
                // Only the first route line is used; any alternative routes are ignored.
                DrivingRouteLine line = lines.get(0);
                // Integer division truncates: a 15800 m route gives 15, and any route shorter than
                // 1000 m gives 0.
                distance =    line.getDistance()/1000;
                Log.i("okhttp","distance:" + distance +"KM");
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        search.setOnGetRoutePlanResultListener(planResultListener);
        search.drivingSearch(new DrivingRoutePlanOption().from(start).to(end));
        // Returns whatever the field holds when this line runs; the listener writes the field
        // whenever a driving result arrives.
        return distance;
    }

    /**
     * Destroys the search in the static field, if one exists; the field still points to it
     * afterwards.
     */
    public static void onDestory() {
        if (search != null) {
            search.destroy();
        }
    }


}
