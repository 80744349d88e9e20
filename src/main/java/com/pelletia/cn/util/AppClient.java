/*
 * Lazily builds one Retrofit client whose base URL comes from a string resource. Gson converts the
 * JSON bodies, and the RxJava adapter turns each call into an Observable. Most ApiService
 * endpoints are form posts carrying two fields, data and sign, while the upload endpoints send
 * multipart parts with data and sign in the query string. Every reply is parsed into a
 * ResultResponse with a data type chosen per endpoint, so callers subscribe and then read result,
 * message and data.
 */
package com.pelletia.cn.util;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.DictionaryObject;
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.entity.LogisticsDetailObject;
import com.pelletia.cn.entity.LogisticsObject;
import com.pelletia.cn.entity.MessageObject;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.entity.ReportObject;
import com.pelletia.cn.entity.UserInfo;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

public class AppClient {
    /**
     * Shared by every caller. It stays null until the first getApiService call.
     */
    private static ApiService apiService;

    public static ApiService getApiService() {
        // The first call reads the base URL from the application's resources, so BaseApplication
        // must already have an instance. Later calls return the same proxy.
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // create returns a dynamic proxy. Each method call builds a request from that method's
            // annotations and performs it only when the returned Observable is subscribed.
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public interface ApiService {
        @FormUrlEncoded
        @POST("checkRegister")
        Observable<ResultResponse<Object>> checkRegister(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("sendSms")
        Observable<ResultResponse<LoginObject>> sendSms(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("checkSmscode")
        Observable<ResultResponse<LoginObject>> checkSmscode(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("changePhone")
        Observable<ResultResponse<LoginObject>> changePhone(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("register")
        Observable<ResultResponse<UserInfo>> register(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("login")
        Observable<ResultResponse<UserInfo>> login(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("forgetPassword")
        Observable<ResultResponse<Object>> forgetPassword(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("changePassword")
        Observable<ResultResponse<Object>> changePassword(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("reqUserInfo")
        Observable<ResultResponse<UserInfo>> reqUserInfo(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("setPushInfo")
        Observable<ResultResponse<Object>> setPushInfo(@Field("data") String data, @Field("sign") String sign);

        /**
         * List endpoints declare ArrayList payloads so that Gson builds typed elements from the
         * JSON array in data.
         */
        @FormUrlEncoded
        @POST("reqOrderList")
        Observable<ResultResponse<ArrayList<OrderObject>>> reqOrderList(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("reqOrderDetail")
        Observable<ResultResponse<OrderDetailObject>> reqOrderDetail(@Field("data") String data, @Field("sign") String sign);

        /**
         * Returns the updated order detail, not just a status.
         */
        @FormUrlEncoded
        @POST("operate")
        Observable<ResultResponse<OrderDetailObject>> operate(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("deleteOrder")
        Observable<ResultResponse<Object>> deleteOrder(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("reportList")
        Observable<ResultResponse<ArrayList<ReportObject>>> reportList(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("message")
        Observable<ResultResponse<ArrayList<MessageObject>>> message(@Field("data") String data, @Field("sign") String sign);

        /**
         * Answers with a message list, the same payload type as message.
         */
        @FormUrlEncoded
        @POST("readMessage")
        Observable<ResultResponse<ArrayList<MessageObject>>> readMessage(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("advantage")
        Observable<ResultResponse<ArrayList<AdvantageObject>>> advantage(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("addAdvantage")
        Observable<ResultResponse<AdvantageObject>> addAdvantage(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("deleteAdvantage")
        Observable<ResultResponse<Object>> deleteAdvantage(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("carList")
        Observable<ResultResponse<ArrayList<CarObject>>> carList(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("deleteCar")
        Observable<ResultResponse<Object>> deleteCar(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("order")
        Observable<ResultResponse<Object>> order(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("getDictionary")
        Observable<ResultResponse<ArrayList<DictionaryObject>>> getDictionary(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("logisiticsList")
        Observable<ResultResponse<ArrayList<LogisticsObject>>> logisiticsList(@Field("data") String data, @Field("sign") String sign);

        /**
         * Returns a single detail object, while logisiticsList returns an array of summaries.
         */
        @FormUrlEncoded
        @POST("logisiticsDetail")
        Observable<ResultResponse<LogisticsDetailObject>> logisiticsDetail(@Field("data") String data, @Field("sign") String sign);

        @FormUrlEncoded
        @POST("operateLoc")
        Observable<ResultResponse<LogisticsDetailObject>> operateLoc(@Field("data") String data, @Field("sign") String sign);

        /**
         * Here data is a JSON array of strings, parsed straight into String[].
         */
        @FormUrlEncoded
        @POST("hotSearch")
        Observable<ResultResponse<String[]>> hotSearch(@Field("data") String data, @Field("sign") String sign);

        /**
         * A multipart body needs one part at least, so data also goes as a part when no file is sent.
         */
        default Observable<ResultResponse<UserInfo>> submitUser(String data, String sign, MultipartBody.Part headimage) {
            // Forwards to the four-argument overload, adding data as a form part named data in
            // front of headimage. The query string still carries data as well. Retrofit skips a
            // null part, so with no image the data part is the only one.
            return submitUser(data, sign, MultipartBody.Part.createFormData("data", data), headimage);
        }

        @Multipart
        @POST("submitUser")
        Observable<ResultResponse<UserInfo>> submitUser(@Query("data") String data, @Query("sign") String sign, @Part MultipartBody.Part dataPart, @Part MultipartBody.Part headimage);

        /**
         * No data part is added here. If all three parts are null, the multipart body is empty,
         * and OkHttp refuses to build it.
         */
        @Multipart
        @POST("submitCar")
        Observable<ResultResponse<UserInfo>> submitCar(@Query("data") String data, @Query("sign") String sign, @Part MultipartBody.Part part1, @Part MultipartBody.Part part2, @Part MultipartBody.Part part3);

        default Observable<ResultResponse<UserInfo>> updateCar(String data, String sign, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3) {
            // Same pattern as submitUser: a part named data is placed ahead of the three file
            // parts, which keep their order.
            return updateCar(data, sign, MultipartBody.Part.createFormData("data", data), part1, part2, part3);
        }

        @Multipart
        @POST("updateCar")
        Observable<ResultResponse<UserInfo>> updateCar(@Query("data") String data, @Query("sign") String sign, @Part MultipartBody.Part dataPart, @Part MultipartBody.Part part1, @Part MultipartBody.Part part2, @Part MultipartBody.Part part3);

        /**
         * The field names of the parts come from how each Part was created, for example by
         * CommonUtil.getRequestPart, not from these parameter names.
         */
        @Multipart
        @POST("realnameAuth")
        Observable<ResultResponse<Object>> realnameAuth(@Query("data") String data, @Query("sign") String sign, @Part MultipartBody.Part frontPart, @Part MultipartBody.Part backPart);

        @Multipart
        @POST("submitDiving")
        Observable<ResultResponse<Object>> submitDiving(@Query("data") String data, @Query("sign") String sign, @Part MultipartBody.Part mainPart, @Part MultipartBody.Part vicePart);
    }
}
