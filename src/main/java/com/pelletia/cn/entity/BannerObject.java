/*
 * Holds the image URL of one banner through its getter and setter.
 */
package com.pelletia.cn.entity;

public class BannerObject {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
