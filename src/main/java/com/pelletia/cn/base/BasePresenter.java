/*
 * Presenter that holds a view of type V, attached by the constructor, and keeps its Rx
 * subscriptions in one lazily made CompositeSubscription. detachView clears the view and
 * unsubscribes them all; schedule is also used by BaseActivity.addSubscription.
 */
package com.pelletia.cn.base;

import com.pelletia.cn.presenter.Presenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> implements Presenter<V> {
    public V mvpView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        // mvpView is null from here on, so any code that reads it after detaching must check for
        // null.
        mvpView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscription(Observable observable, Subscriber subscriber) {
        // The composite is not reset by detachView, and an unsubscribed CompositeSubscription
        // unsubscribes anything added to it later.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(schedule(observable, subscriber));
    }

    /**
     * Subscribes on an IO thread and delivers on the main thread.
     */
    static Subscription schedule(Observable observable, Subscriber subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
