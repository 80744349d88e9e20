package com.pelletia.cn.view;

/**
 * Amend results: onSuccess carries a type string, and onFail carries a message.
 */
public interface IAmendView {

    void onSuccess(String type);

    void onFail(String msg);

    void onLoginSuccess();
}
