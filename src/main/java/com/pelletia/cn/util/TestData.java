/*
 * Builds fixed sample data for screens to show without a server: banners, posters, rating entries,
 * search names and one grab-order record. Each getter fills new lists and new objects in a loop on
 * every call, so callers can change what they get back. Banner and poster data index the shared
 * static arrays by loop counter, so those arrays must be at least as long as the loops.
 */
package com.pelletia.cn.util;

import com.pelletia.cn.entity.BannerObject;
import com.pelletia.cn.entity.EvaluateObject;
import com.pelletia.cn.entity.GrabOrderObject;
import com.pelletia.cn.entity.ReportObject;

import java.util.ArrayList;

/**
 * 数据测试
 */

public class TestData {
    public static String imgUrl1 = "https://imgsa.baidu.com/forum/w%3D580%3B/sign=78d7520ba5ec08fa260013af69d53f6d/359b033b5bb5c9ea9a1af557d039b6003bf3b39d.jpg";
    public static String imgUrl2 = "http://img02.tooopen.com/images/20141231/sy_78327074576.jpg";
    public static String imgUrl3 = "http://img06.tooopen.com/images/20170916/tooopen_sy_224744914937.jpg";
    public static String imgUrl4 = "http://img06.tooopen.com/images/20170913/tooopen_sy_224452993861.jpg";
    /**
     * Five entries, with imgUrl3 used twice, so getBannerData yields five banners and getReport
     * can read indexes 0 to 4.
     */
    public static String[] imgUrls = new String[]{imgUrl1, imgUrl2, imgUrl3, imgUrl4, imgUrl3};

    /**
     * 测试Banner数据
     *
     * @return
     */
    public static ArrayList<BannerObject> getBannerData() {
        BannerObject bannerObject = null;
        ArrayList<BannerObject> objects = new ArrayList<BannerObject>();
        // One banner per array entry, so the banner count follows the length of imgUrls.
        for (int i = 0; i < imgUrls.length; i++) {
            bannerObject = new BannerObject();
            bannerObject.setImgUrl(imgUrls[i]);
            objects.add(bannerObject);
        }
        return objects;
    }

    public static String[] titles = new String[]{"雨中灯市欲眠,原以萧萧数年", "落子搁浅，到底是无缘", "薄雪无名枯山，你我相逢于粗茶一碗", "爱恋掩于岁月造梦万千", "飞雪醒转，帐前打个照面"};

    /**
     * 海报信息
     *
     * @return
     */
    public static ArrayList<ReportObject> getReport() {
        ReportObject object = null;
        ArrayList<ReportObject> objects = new ArrayList<>();
        // The count of five matches both imgUrls and titles; if either array had fewer than five
        // entries, this loop would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            object = new ReportObject();
            object.setAvatar(imgUrls[i]);
            object.setTitle(titles[i]);
            object.setIntro("落子搁浅，到底是无缘 落子搁浅，到底是无缘 落子搁浅，到底是无缘 落子搁浅，到底是无缘 落子搁浅，到底是无缘 落子搁浅，到底是无缘 落子搁浅，到底是无缘");
            // The loop index becomes the last minute digit, so the five posters get times one
            // minute apart.
            object.setDate("2017-10-24 14:4" + i);
            objects.add(object);
        }
        return objects;
    }

    /**
     * 测试资质数据(data)
     *
     * @param str
     * @param size
     * @return
     */
    public static ArrayList<String> getAptitude(String str, int size) {
        ArrayList<String> data = new ArrayList<>();
        // Appends the index to the prefix: str "A" with size 3 gives A0, A1, A2, and a size of
        // zero or less gives an empty list.
        for (int i = 0; i < size; i++) {
            data.add(str + i);
        }
        return data;
    }

    /**
     * 评价数据
     *
     * @param size
     * @return
     */
    public static ArrayList<EvaluateObject> getEvaluate(int size) {
        EvaluateObject object = null;
        ArrayList<EvaluateObject> objects = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            object = new EvaluateObject();
            object.setAvatar(imgUrl1);
            object.setLogistics("航宇物流有限公司");
            // Level is the index as text, capped at "5": indexes 0 to 4 give "0" to "4", and every
            // later index gives "5".
            object.setLevel(i >= 5 ? "5" : "" + i);
            object.setEvaluate("物流公司物流公司公司公司公司少时诵诗书所所所所所少时诵诗书所少时诵诗书所少时诵诗书所");
            // The index is appended as is, so from index 10 onward the suffix has two digits.
            object.setDate("2017-10-2" + i);
            objects.add(object);
        }
        return objects;
    }

    /**
     * 物流搜索
     *
     * @param size
     * @return
     */
    public static ArrayList<String> getSearch(int size) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            data.add("山东航宇物流有限公司" + i);
        }
        return data;
    }

    /**
     * 获取抢单信息
     *
     * @param size
     * @return
     */
    public static GrabOrderObject getGrabOrder(int size) {
        // Only the address list depends on size; time, type, load, price and distance are the same
        // on every call.
        GrabOrderObject orderObject = new GrabOrderObject();
        orderObject.setTime("16:00");
        orderObject.setType("电器");
        orderObject.setLoad("1装2卸");
        orderObject.setPrice("1111:00");
        orderObject.setDistance("189");
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            data.add("示例市样板区测试广场1号楼1A   " + i);
        }
        orderObject.setData(data);
        return orderObject;
    }
}
