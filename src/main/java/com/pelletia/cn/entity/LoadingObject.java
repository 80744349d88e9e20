package com.pelletia.cn.entity;

/**
 * Holds one loading entry with six string fields, all readable; status is the only field with a
 * setter, so it is the only one changed through this class.
 */
public class LoadingObject {
    private String orderdetailsid;
    private String city;
    private String county;
    private String address;
    private String phonenumber;
    private String status;

    public String getOrderdetailsid() {
        return orderdetailsid;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
