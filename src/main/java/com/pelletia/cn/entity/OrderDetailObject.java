/*
 * Holds one order's detail as strings plus an array of LoadingObject in unloadingInfo, and takes
 * city, county and address from OrderAddressObject. Everything is read-only apart from status and
 * unloadingInfo, which have setters.
 */
package com.pelletia.cn.entity;

/** An order's detail; its own loading address comes from OrderAddressObject. */
public class OrderDetailObject extends OrderAddressObject {
    private String consignor;
    private String phonenumber;
    private String createtime;
    private String loadingtime;
    private String fee;
    private String goodsType;
    private String goodsWeight;
    private String goodsVolume;
    private String remark;
    /**
     * Separate from the status in each LoadingObject of unloadingInfo; setting one does not change
     * the others.
     */
    private String status;
    private LoadingObject[] unloadingInfo;

    public String getConsignor() {
        return consignor;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLoadingtime() {
        return loadingtime;
    }

    public String getFee() {
        return fee;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LoadingObject[] getUnloadingInfo() {
        // Returns the stored array itself, so changes to its elements show in this object.
        return unloadingInfo;
    }

    public void setUnloadingInfo(LoadingObject[] unloadingInfo) {
        this.unloadingInfo = unloadingInfo;
    }
}
