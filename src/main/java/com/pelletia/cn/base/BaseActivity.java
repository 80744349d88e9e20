/*
 * Base for the app's activities: onCreate runs a fixed sequence of hooks that subclasses fill in,
 * and the class adds helpers for navigation, toasts, a loading dialog and loading or empty views.
 * Screens that opt in through isBindRxBusHere join the static busScreens list, which BaseFragment
 * shares; post and send hand a Notice to every screen in that list on the main thread. Rx work
 * started through addSubscription is kept in one CompositeSubscription that onDestroy
 * unsubscribes.
 */
package com.pelletia.cn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.loading.VaryViewHelperController;
import com.pelletia.cn.view.dialog.LoadAlertDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Live screens (activities and fragments) that receive posted notices.
     */
    static final List<Object> busScreens = new ArrayList<>();

    protected Context mContext;
    private LoadAlertDialog dialog;
    private VaryViewHelperController mVaryViewHelperController;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getBundleExtras runs before loadViewLayout so subclasses can read extras before building
        // views; it is skipped when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        loadViewLayout();
        // Binding must follow loadViewLayout, since ButterKnife looks up views in the content view
        // that call sets.
        ButterKnife.bind(this);
        // Asked after binding so the hook may return a bound view; when it returns null,
        // showLoading, hideLoading and showEmptyView do nothing.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        if (isBindRxBusHere()) {
            busScreens.add(this);
        }
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // remove is a no-op for screens that never registered, so every activity can call it.
        busScreens.remove(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected abstract void loadViewLayout();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected void getBundleExtras(Bundle extras) {
    }

    protected void setListener() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isBindRxBusHere() {
        return false;
    }

    protected void dealRxbus(Notice notice) {
    }

    protected void post(Notice notice) {
        send(notice);
    }

    static void send(final Notice notice) {
        // Posting to the main looper makes dealRxbus always run on the main thread, after the
        // current message, even when post is called from a background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The list is copied at delivery time, so a handler that finishes or opens a
                // screen can change busScreens without breaking the loop; screens registered
                // between post and delivery still get the notice, and those removed before it do
                // not.
                for (Object screen : new ArrayList<>(busScreens)) {
                    if (screen instanceof BaseActivity) {
                        ((BaseActivity) screen).dealRxbus(notice);
                    } else {
                        ((BaseFragment) screen).dealRxbus(notice);
                    }
                }
            }
        });
    }

    /**
     * The composite is created on first use; schedule subscribes on an IO thread and delivers to
     * the subscriber on the main thread.
     */
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(BasePresenter.schedule(observable, subscriber));
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        // Finishing right after starting removes this screen from the back stack, so pressing back
        // does not return to it.
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected int getmScreenWidth() {
        // Read on each call, so it follows the current configuration, unlike BaseFragment's width
        // captured once in onCreate.
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected void showDialogLoading() {
        // One dialog per activity, built on first use and reused; showDialogDismiss does nothing
        // if it was never built or is already hidden.
        if (dialog == null) {
            dialog = new LoadAlertDialog(this);
        }
        dialog.show();
    }

    protected void showDialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void showLoading() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.showLoading(null);
        }
    }

    protected void hideLoading() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.restore();
        }
    }

    protected void showEmptyView() {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.showEmpty(null, null);
        }
    }
}
