/*
 * Holds the string keys under which app values are stored in and read from SharedPreferences, so
 * each writer and reader of a value can share one constant. The strings are part of the stored
 * data: changing one leaves values saved under the old string unread. Some names differ from their
 * strings, for example IS_SHOW_ORDER is "isFirstOrder" and TRANSQUALI is "trandquali", so search
 * for the constant and not the text.
 */
package com.pelletia.cn.utils;

/**
 * SharedPreferences 存储key
 */

public class ShareKey {
    /**
     * 存储userinfo
     */
    public static final String USERINFO = "userInfo";
    /**
     * 极光推送
     */
    public static final String ISJPUSH = "ispush";
    /**
     * 是否第一次登陆
     */
    public static final String ISFIRST = "isFirst";
    /**
     * 如果isWorking为true，代表正在挂着单子
     */
    public static final String ISWORKING = "isWorking";
    /**
     * 用户是否已经登陆,如果已经登陆将true存到sp中，退出登陆删掉,初始默认false
     */
    public static final String ISLOADING = "isLoading";

    /**
     * 热搜
     */
    public static final String SEARCH = "search";
    /**
     * 百度位置信息
     */
    public static final String LOCATION = "location";
    /**
     * 司机经纬度
     */
    public static final String LOCATION_LATLNG = "locationLatLng";
    /**
     * 是否第一次进入抢单界面
     */
    public static final String IS_SHOW_ORDER = "isFirstOrder";
    /**
     * 极光推送registid
     */
    public static final String REGISTID = "registid";
    /**
     * 运送到目标点的经纬度坐标，如果有将数据携带到登陆页到主界面继续接单
     */
    public static final String GPSENDLATLNG = "gpsEndLatLng";
    /**
     * 司机id
     */
    public static final String USERID = "userId";
    /**
     * 语音播报标识
     */
    public static final String TEXTSPEECH="textSpeech";
    /**
     * 关闭showDialog标识，不在进行语音播报
     */
    public static final String CLOSE_SPEECH="close_speech";
    /**
     * As with the other keys, changing "star" would leave values saved under it unread.
     */
    public static final String STAR="star";
    /**
     * 运输资质
     */
    public static final String TRANSQUALI = "trandquali";
    /**
     * 可以运输的车型
     */
    public static final String CARTYPE = "cartype";
    /**
     * 车长
     */
    public static final String CARLENGHT = "carlenght";
    /**
     * 车货量
     */
    public static final String CARWEIGHT = "carweight";

}
