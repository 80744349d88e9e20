package com.pelletia.cn.entity;

/**
 * Holds a city, county and address, each with a getter and setter; OrderDetailObject extends it.
 */
public class OrderAddressObject {
    private String city;
    private String county;
    private String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
