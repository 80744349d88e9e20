package com.pelletia.cn.entity;

/**
 * Holds one order in list form: thirteen string fields, from orderid and consignor to tag and
 * status, each with a getter and none with a setter. Unlike OrderDetailObject it keeps origin and
 * destination as single strings and carries headimage and tag.
 */
public class OrderObject {
    /**
     * The only field here that identifies the order.
     */
    private String orderid;
    private String consignor;
    private String headimage;
    private String createtime;
    private String loadingtime;
    private String origin;
    private String destination;
    private String fee;
    private String goodsType;
    private String goodsWeight;
    private String goodsVolume;
    private String tag;
    private String status;

    public String getOrderid() {
        return orderid;
    }

    public String getConsignor() {
        return consignor;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLoadingtime() {
        return loadingtime;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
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

    public String getTag() {
        return tag;
    }

    public String getStatus() {
        return status;
    }
}
