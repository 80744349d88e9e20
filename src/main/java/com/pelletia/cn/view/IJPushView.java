package com.pelletia.cn.view;

/**
 * Push registration result: onSuccess carries the work state, and onFail carries a message.
 */
public interface IJPushView {
    void onFail(String msg);

    void onSuccess(String work);
}
