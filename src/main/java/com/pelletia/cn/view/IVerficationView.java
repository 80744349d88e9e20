/*
 * Verification callbacks: a check result, plain success or failure, and an onSuccess overload that
 * receives a LoginObject.
 */
package com.pelletia.cn.view;

import com.pelletia.cn.entity.LoginObject;

public interface IVerficationView {
    void checkSuccess();

    void checkFail(String msg);

    void onSuccess();

    void onFail(String msg);

    void onSuccess(LoginObject object);
}
