/*
 * Plain holder for one report entry's eight text fields, each null until set. Only title can be
 * both read and written; summary, image, url and createtime can only be read here, and avatar,
 * intro and date can only be written.
 */
package com.pelletia.cn.entity;

public class ReportObject {
    private String title;
    private String summary;
    private String image;
    private String url;
    private String createtime;
    private String avatar;
    private String intro;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
