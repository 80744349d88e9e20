/*
 * Plain holder for a user's ten text fields, each null until set. Only userid, nickname and
 * headimage have setters; the car, order, auth and companyid fields have getters alone, so this
 * class's own methods cannot change them.
 */
package com.pelletia.cn.entity;

public class UserInfo {
    private String userid;
    private String nickname;
    private String headimage;
    private String carNo;
    private String carType;
    private String carNumber;
    private String orderNumber;
    /**
     * Both auth states are kept as strings here, not as booleans.
     */
    private String realnameAuth;
    private String driverLicenseAuth;
    private String companyid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRealnameAuth() {
        return realnameAuth;
    }

    public String getDriverLicenseAuth() {
        return driverLicenseAuth;
    }

    public String getCompanyid() {
        return companyid;
    }
}
