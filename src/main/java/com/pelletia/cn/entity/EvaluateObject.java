/*
 * Holds one evaluation: avatar, logistics, level, evaluate text and date, each a String with a
 * getter and setter. No field is parsed or checked here; level and date stay as the strings given.
 */
package com.pelletia.cn.entity;

public class EvaluateObject {
    private String avatar;
    private String logistics;
    private String level;
    private String evaluate;
    private String date;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
