package com.pelletia.cn.entity;

import java.util.ArrayList;

/**
 * Holds one order offer for writing only: every field has a setter and none has a getter. setData
 * keeps the given list itself, so later changes to that list show here.
 */
public class GrabOrderObject {
    private String time;
    private String type;
    private String load;
    private String price;
    private String distance;
    private ArrayList<String> data;

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
