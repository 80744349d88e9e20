/*
 * Login callbacks: registered, unregistered, or a failure message.
 */
package com.pelletia.cn.view;

public interface ILoginView {
    void registered();

    void unregister();

    void onFail(String msg);
}
