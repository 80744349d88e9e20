package com.pelletia.cn.entity;

/**
 * Holds one logistics company's detail as nine strings, each with a getter and none with a setter.
 * Address is split into city, county and address, as in OrderAddressObject.
 */
public class LogisticsDetailObject {
    private String name;
    private String image;
    private String describe;
    private String star;
    private String city;
    private String county;
    private String address;
    private String phonenumber;
    private String status;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStar() {
        return star;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getStatus() {
        return status;
    }
}
