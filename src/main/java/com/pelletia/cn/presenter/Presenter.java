/*
 * Contract for presenters that bind to a view and later release it.
 */
package com.pelletia.cn.presenter;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
