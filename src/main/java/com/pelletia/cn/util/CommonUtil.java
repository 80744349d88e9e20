/*
 * Static helpers used across the app. They build request values (JSON turned into Base64 for the
 * data field, image files turned into multipart parts), check input formats for mobile numbers, ID
 * numbers and names, and convert lists, dates, distances and colours. Toasts and the login flag go
 * through the application instance instead of a Context passed in.
 */
package com.pelletia.cn.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.utils.ShareKey;

import java.io.File;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonUtil {

    public static String getBase64(Object object) {
        // Serialises to JSON, then encodes the UTF-8 bytes. NO_WRAP keeps the result on one line
        // with no newlines.
        byte[] bytes = GsonTools.createGsonString(object).getBytes(Charset.forName("UTF-8"));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static MultipartBody.Part getRequestPart(String path, String name) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // name becomes the form field and the file's own name becomes the filename: path
        // /sdcard/a.jpg with name headimage gives field headimage and filename a.jpg.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static void toast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isLogin() {
        // Reads the flag under ShareKey.ISLOADING from the config preferences. The result is false
        // when nothing has been saved.
        return SharePrefUtil.getBoolean(BaseApplication.getInstance(), ShareKey.ISLOADING, false);
    }

    public static boolean isPhone(Context context) {
        // screenLayout packs several values into one int. The mask keeps only the size bits:
        // undefined, SMALL and NORMAL count as a phone, while LARGE and XLARGE do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean mobilePatten(String phone) {
        // Eleven digits, starting with 1 and then 3–9: 13812345678 passes, but 12812345678 and
        // 1381234567 fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean idNumberPatten(String number) {
        // Accepts 15 digits, or 17 digits followed by a digit or X/x. Only the shape is checked,
        // not any check digit.
        return number != null && number.matches("^\\d{15}$|^\\d{17}[\\dXx]$");
    }

    public static boolean realNamePatten(String name) {
        // Two to fifteen characters, each a CJK ideograph in U+4E00–U+9FA5 or the middle dot.
        return name != null && name.matches("^[\\u4e00-\\u9fa5·]{2,15}$");
    }

    public static List<String> stringToList(String str) {
        // The result is copied into an ArrayList so it can grow. An empty string gives a
        // one-element list holding "", and null throws.
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static Date getDate(String str) {
        try {
            // A new SimpleDateFormat is made on each call, so none is shared between threads.
            // Unparseable text returns the current time, but a null string throws
            // NullPointerException, which is not caught.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String getDistance(LatLng start, LatLng end) {
        if (start == null || end == null) return "--";
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        // Haversine term computed from the latitude and longitude differences in radians.
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(end.longitude - start.longitude) / 2), 2);
        // Multiplies by a mean Earth radius of 6371 km, so the result is a surface distance in
        // kilometres.
        double km = 2 * 6371.0 * Math.asin(Math.sqrt(a));
        // The pattern #.0 keeps one decimal and drops a leading zero: 12.34 km shows as 12.3, and
        // 0.46 km as .5.
        return new DecimalFormat("#.0").format(km);
    }

    public static int randomColor() {
        Random random = new Random();
        // nextInt(156) + 50 keeps each channel between 50 and 205, which avoids near-black and
        // near-white.
        return Color.rgb(random.nextInt(156) + 50, random.nextInt(156) + 50, random.nextInt(156) + 50);
    }

    public static void callPhone(Activity activity, String phone) {
        // With CALL_PHONE granted, the number is called directly. Otherwise the dialer opens with
        // the number filled in, and the user presses call.
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
