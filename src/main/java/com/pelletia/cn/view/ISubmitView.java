/*
 * Submit result callbacks: a success with no data, or a failure message.
 */
package com.pelletia.cn.view;

public interface ISubmitView {
    void onSuccess();

    void onFail(String msg);
}
