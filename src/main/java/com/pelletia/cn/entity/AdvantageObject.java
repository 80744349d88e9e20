/*
 * Holds one route entry: route, routeName and routeid can be read, while route, routeid and userid
 * can be set, so userid is write-only here and routeName read-only.
 */
package com.pelletia.cn.entity;

public class AdvantageObject {
    private String route;
    private String routeName;
    private String routeid;
    private String userid;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
