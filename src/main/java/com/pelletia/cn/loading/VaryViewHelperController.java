/*
 * Shows full-area state layouts (nothing, network error, error message, empty, loading) in place
 * of a host view, and later puts the host back. Every show method inflates a fresh layout through
 * the IVaryViewHelper, fills in its image or text, and may make the whole layout clickable. It
 * then passes the layout to showLayout and sets isShow. restore calls the helper's restoreView
 * only while that flag is set. No show method checks isShow, so each one replaces whatever state
 * layout was already showing.
 */
package com.pelletia.cn.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.cn.lib.R;

public class VaryViewHelperController {
    /**
     * True from the moment any show method runs until restore succeeds; it is the only state kept
     * besides the helper.
     */
    private boolean isShow = false;
    private IVaryViewHelper helper;

    /**
     * Convenience constructor that wraps the host view in a VaryViewHelper and delegates to the
     * helper-based constructor.
     */
    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        super();
        this.helper = helper;
    }

    public void showNothing() {
        View layout = helper.inflate(R.layout.layout_nothing);
        helper.showLayout(layout);
        isShow = true;
    }

    /**
     * 显示网络连接错误的布局
     *
     * @param onClickListener 重新刷新按钮
     */
    public void showNetworkError(View.OnClickListener onClickListener) {
        // The layout is inflated again on every call, so earlier listeners or text do not carry
        // over.
        View layout = helper.inflate(R.layout.layout_net_error);
        ImageView imageView = layout.findViewById(R.id.img_net_error);
        imageView.setImageResource(R.mipmap.default_net_error);
        if (onClickListener != null) {
            // The listener goes on the root of the layout, so a tap anywhere on it triggers the
            // retry; with a null listener no click handler is set.
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
        isShow = true;
    }

    /***
     *   显示错误的布局
     *   @param errorMsg 错误的信息
     *  @param onClickListener 重新刷新按钮的监听
     * */
    public void showError(String errorMsg, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.layout_show_error);
        TextView txtShowError = layout.findViewById(R.id.txt_show_info);
        txtShowError.setVisibility(View.VISIBLE);
        // Both null and "" fall back to the show_error string resource. For example,
        // showError(null, l) shows that resource text, while showError("timeout", l) shows
        // "timeout".
        if (!TextUtils.isEmpty(errorMsg)) {
            txtShowError.setText(errorMsg);
        } else {
            txtShowError.setText(helper.getContext().getResources().getString(R.string.show_error));
        }
        ImageView imageView = layout.findViewById(R.id.img_show_error);
        imageView.setImageResource(R.mipmap.default_show_error);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
        isShow = true;
    }


    /***
     *  显示空布局
     * @param emptyMsg 未使用
     * @param onClickListener  刷新的事件
     * */
    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {
        // emptyMsg is ignored here, so the layout keeps whatever text and image it was inflated
        // with.
        View layout = helper.inflate(R.layout.layout_show_empty);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
        isShow = true;
    }

    /***
     * @param emptyMsg 显示缺省的文字
     * @param isShowMsg 是否显示缺省的文字
     * @param img 要显示的缺图
     * @param  onClickListener 重新刷请求事件
     * */
    public void showEmpty(String emptyMsg, boolean isShowMsg, int img, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.layout_show_empty);
        ImageView imgShowEmpty = layout.findViewById(R.id.img_show_empty);
        // img must be a valid drawable resource id, because it is passed straight to
        // setImageResource.
        imgShowEmpty.setImageResource(img);
        TextView txtShowEmpty = layout.findViewById(R.id.txt_show_empty);
        if (isShowMsg) {
            txtShowEmpty.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the text but keeps its space, so the image does not shift when the
            // message is turned off.
            txtShowEmpty.setVisibility(View.INVISIBLE);
        }
        // The text is set even when hidden; a null message becomes "" so setText never receives
        // null.
        txtShowEmpty.setText(TextUtils.isEmpty(emptyMsg) ? "" : emptyMsg);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
        isShow = true;
    }


    public void showLoading(String msg) {
        View layout = helper.inflate(R.layout.layout_loading);
        // With a null or empty msg, the loading text from the layout resource stays as it is.
        if (!TextUtils.isEmpty(msg)) {
            TextView loadingText = layout.findViewById(R.id.txt_loading);
            loadingText.setText(msg);
        }
        helper.showLayout(layout);
        isShow = true;
    }

    public void restore() {
        // The guard keeps restoreView from running when no state layout is showing, or a second
        // time after an earlier restore.
        if (isShow) {
            helper.restoreView();
            isShow = false;
        }
    }


    public boolean isShow() {
        return isShow;
    }
}
