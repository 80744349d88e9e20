/*
 * Fragment base that creates mvpPresenter before BaseFragment.onCreate, so it exists for every
 * later callback, and detaches it in onDestroy after the fragment leaves the notice list.
 */
package com.pelletia.cn.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    protected abstract P createPresenter();
}
