/*
 * Base for the app's fragments: onViewCreated runs subclass hooks in a fixed order, and
 * onFirstUserVisible waits until the view exists and the fragment is visible to the user, then
 * fires at most once. Fragments that opt in with isBindRxBusHere stay in BaseActivity.busScreens
 * from onCreate to onDestroy and receive notices through dealRxbus; post sends through
 * BaseActivity.send. It also offers navigation, a loading dialog and loading or empty views in the
 * same way as BaseActivity.
 */
package com.pelletia.cn.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.loading.VaryViewHelperController;
import com.pelletia.cn.view.dialog.LoadAlertDialog;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    /**
     * Screen width in pixels taken once in onCreate; it is not updated afterwards.
     */
    protected int mScreenWidth;
    /**
     * Set once the view is built and the hooks have run; setUserVisibleHint checks it so
     * onFirstUserVisible never runs before the view exists.
     */
    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private LoadAlertDialog dialog;
    private VaryViewHelperController mVaryViewHelperController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        if (isBindRxBusHere()) {
            // Registered for the fragment's whole lifetime, not its view's, so dealRxbus can run
            // while the fragment has no view.
            BaseActivity.busScreens.add(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        processLogic();
        setListener();
        isPrepared = true;
        // Covers a fragment already visible when its view is created. Example: a ViewPager sets
        // the hint true before the view exists, which is ignored since isPrepared is false; here
        // the hint is still true, so firstVisible runs.
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            firstVisible();
        }
    }

    private void firstVisible() {
        // isFirstVisible never returns to true, so later visibility changes call nothing.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseActivity.busScreens.remove(this);
    }

    public abstract int getContentViewLayoutID();

    protected abstract void processLogic();

    protected void setListener() {
    }

    protected void onFirstUserVisible() {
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
        BaseActivity.send(notice);
    }

    protected int getmScreenWidth() {
        return mScreenWidth;
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // getActivity() supplies the Intent's context, so the fragment must be attached when this
        // runs.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showDialogLoading() {
        if (dialog == null) {
            dialog = new LoadAlertDialog(getContext());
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
