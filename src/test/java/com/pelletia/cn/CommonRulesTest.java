/*
 * Checks CommonUtil, RelativeDateFormat and TextSpeechUtil directly under the Robolectric runner,
 * without ScreenTestBase or a signed-in user. Each test feeds fixed inputs and compares the
 * outputs, so the cases spell out the accepted formats and boundaries.
 */
package com.pelletia.cn;

import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.RelativeDateFormat;
import com.pelletia.cn.util.TextSpeechUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void patterns() {
        // Eleven digits starting 13 pass; the prefix 12 fails, and ten or twelve digits fail.
        assertTrue(CommonUtil.mobilePatten("13800000000"));
        assertFalse(CommonUtil.mobilePatten("12800000000"));
        assertFalse(CommonUtil.mobilePatten("1380000000"));
        assertFalse(CommonUtil.mobilePatten("138000000001"));
        // Eighteen characters ending in X and fifteen digits pass; sixteen characters or a
        // trailing Y fail.
        assertTrue(CommonUtil.idNumberPatten("37010219900101123X"));
        assertTrue(CommonUtil.idNumberPatten("370102900101123"));
        assertFalse(CommonUtil.idNumberPatten("3701021990010112"));
        assertFalse(CommonUtil.idNumberPatten("3701021990010112Y"));
        // Two or more Chinese characters pass, a middle dot between name parts is allowed, and a
        // single character or Latin letters fail.
        assertTrue(CommonUtil.realNamePatten("王师傅"));
        assertTrue(CommonUtil.realNamePatten("阿依·买买提"));
        assertFalse(CommonUtil.realNamePatten("王"));
        assertFalse(CommonUtil.realNamePatten("Wang Li"));
    }

    @Test
    public void listConversionsRoundTripAndStayEditable() {
        List<String> list = CommonUtil.stringToList("3,1,2");
        assertEquals(Arrays.asList("3", "1", "2"), list);
        // The list returned by stringToList accepts add(), so it is not a fixed-size view;
        // listToString joins with commas and no spaces.
        list.add(0, "4");
        assertEquals("4,3,1,2", CommonUtil.listToString(list));
        assertEquals(Arrays.asList("5"), CommonUtil.stringToList("5"));
    }

    @Test
    public void distanceInKilometresWithOneDecimal() {
        LatLng jinan = new LatLng(36.65, 117.0);
        // Zero distance formats as ".0" with no leading zero, and one degree of latitude gives
        // 111.2 km.
        assertEquals(".0", CommonUtil.getDistance(jinan, jinan));
        assertEquals("111.2", CommonUtil.getDistance(jinan, new LatLng(37.65, 117.0)));
    }

    @Test
    public void relativeDates() {
        long now = System.currentTimeMillis(), minute = 60000L, hour = 60 * minute, day = 24 * hour;
        // Each case is taken just past a whole unit: 30 seconds is 刚刚, 5 minutes 5分钟前, 3 hours
        // 3小时前, 30 hours 昨天, 5 days 5天前, 65 days 2月前 and 800 days 2年前.
        assertEquals("刚刚", RelativeDateFormat.format(new Date(now - 30000)));
        assertEquals("5分钟前", RelativeDateFormat.format(new Date(now - 5 * minute - 1000)));
        assertEquals("3小时前", RelativeDateFormat.format(new Date(now - 3 * hour - 1000)));
        assertEquals("昨天", RelativeDateFormat.format(new Date(now - 30 * hour)));
        assertEquals("5天前", RelativeDateFormat.format(new Date(now - 5 * day - 1000)));
        assertEquals("2月前", RelativeDateFormat.format(new Date(now - 65 * day)));
        assertEquals("2年前", RelativeDateFormat.format(new Date(now - 800 * day)));
    }

    @Test
    public void speechEndsQuietlyWhenNoCompletionListenerIsRegistered() {
        TextSpeechUtil speech = TextSpeechUtil.getInstance();
        // With no completion listener set, speaking a text and idling five seconds must end
        // without an exception; the test asserts nothing else.
        speech.onTextComplete(null);
        speech.init(RuntimeEnvironment.getApplication(), "您有新的订单");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
