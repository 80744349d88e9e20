/*
 * Certification result callbacks: a success with no data, or a failure message.
 */
package com.pelletia.cn.view;

public interface ICertificationView {
    void onFail(String msg);

    void onSuccess();
}
