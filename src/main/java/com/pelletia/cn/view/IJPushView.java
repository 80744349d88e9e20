package com.pelletia.cn.view;

/**
 * Push registration result: both outcomes carry a message string.
 */
public interface IJPushView {
    void onFail(String msg);

    void onSuccess(String msg);
}
