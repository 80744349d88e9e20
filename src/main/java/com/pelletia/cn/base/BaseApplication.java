/*
 * Application subclass that keeps a static reference to itself, starts JPush, and stores the
 * signed-in user's id and info in shared preferences through SharePrefUtil. setUserInfo also sets
 * the ISLOADING flag, and clear resets all three keys. It also keeps a list of activities that
 * finishActivity closes together.
 */
package com.pelletia.cn.base;

import android.app.Activity;
import android.app.Application;

import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.ShareKey;
import com.pelletia.cn.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        // Null until this application's onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
    }

    public void setUserId(String userId) {
        SharePrefUtil.saveString(this, ShareKey.USERID, userId);
    }

    // Not getUserId(): ContextWrapper already has an int getUserId().
    public String getUserId_2() {
        // Returns an empty string when no id has been stored.
        return SharePrefUtil.getString(this, ShareKey.USERID, "");
    }

    public void setUserInfo(UserInfo userInfo) {
        SharePrefUtil.saveString(this, ShareKey.USERINFO, GsonTools.createGsonString(userInfo));
        SharePrefUtil.saveBoolean(this, ShareKey.ISLOADING, true);
    }

    public UserInfo getUserInfo() {
        return GsonTools.changeGsonToBean(SharePrefUtil.getString(this, ShareKey.USERINFO, ""), UserInfo.class);
    }

    public void clear() {
        SharePrefUtil.saveString(this, ShareKey.USERID, "");
        SharePrefUtil.saveString(this, ShareKey.USERINFO, "");
        SharePrefUtil.saveBoolean(this, ShareKey.ISLOADING, false);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity() {
        // Finishes each added activity in insertion order, then empties the list; an activity
        // added twice is finished twice.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
