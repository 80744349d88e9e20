/*
 * Splits an Rx stream of ResultResponse into success and failure paths: a response whose result is
 * 200 passes only its data to onSuccess, any other result goes whole to onFailure, and a stream
 * error is turned into a failure too. The default onFailure only logs.
 */
package com.pelletia.cn.interfaces;

import android.util.Log;

import com.pelletia.cn.util.ResultResponse;

import rx.Subscriber;

public abstract class SubscriberCallBack<T> extends Subscriber<ResultResponse<T>> {
    private static final String TAG = "SubscriberCallBack";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        // A stream error has no server response, so a new one holding only a message is built for
        // onFailure.
        ResultResponse<T> response = new ResultResponse<>();
        response.message = "网络错误";
        onFailure(response);
    }

    @Override
    public void onNext(ResultResponse<T> response) {
        if (response.result == 200) {
            onSuccess(response.data);
        } else {
            onFailure(response);
        }
    }

    protected abstract void onSuccess(T response);

    protected void onFailure(ResultResponse response) {
        Log.e(TAG, response.result + " " + response.message);
    }
}
