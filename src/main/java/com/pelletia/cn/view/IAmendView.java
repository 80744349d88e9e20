package com.pelletia.cn.view;

/**
 * Amend results: onSuccess carries a URL string, and onFail carries a message.
 */
public interface IAmendView {

    void onSuccess(String url);

    void onFail(String msg);

    void onLoginSuccess();
}
