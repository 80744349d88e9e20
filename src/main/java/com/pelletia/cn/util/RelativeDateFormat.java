/*
 * Turns the time since a date into a Chinese relative label. The thresholds are checked from the
 * smallest up, and integer division truncates each count.
 */
package com.pelletia.cn.util;

import java.util.Date;

public class RelativeDateFormat {
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    public static String format(Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        }
        if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        }
        // 24 to 48 hours is 昨天 by elapsed time, not by calendar day. 45 days gives 1月前 because a
        // month counts as 30 days, and a future date falls under 刚刚 because its negative delta
        // passes the first check.
        if (delta < 2 * ONE_DAY) {
            return "昨天";
        }
        if (delta < 30 * ONE_DAY) {
            return delta / ONE_DAY + "天前";
        }
        if (delta < 365 * ONE_DAY) {
            return delta / (30 * ONE_DAY) + "月前";
        }
        return delta / (365 * ONE_DAY) + "年前";
    }
}
