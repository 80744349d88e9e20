/*
 * Binds PhotoListScanActivity's annotated fields to views by id and attaches click listeners that
 * call its onSubmit, onBackClick and onCheckClick handlers. Every lookup is required and fails
 * when the id is absent, so the layout must be in place first. unbind later releases the views and
 * listeners, and a second unbind throws.
 */
package com.pelletia.cn.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class PhotoListScanActivity_ViewBinding implements Unbinder {
    private PhotoListScanActivity target;

    private View submitView;
    private View backView;
    private View selectView;

    @UiThread
    public PhotoListScanActivity_ViewBinding(PhotoListScanActivity target) {
        // Searches the window's decor view, so setContentView has to have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoListScanActivity_ViewBinding(final PhotoListScanActivity target, View source) {
        this.target = target;
        target.loadInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_load_info, "field 'loadInfoTxt'", TextView.class);
        // One lookup serves both the submitBtn field and its click handler.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmit'");
        target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_imgs, "field 'viewPager'", ZoomViewPager.class);
        target.checkImg = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_select, "method 'onCheckClick'");
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoListScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;
        target.loadInfoTxt = null;
        target.submitBtn = null;
        target.viewPager = null;
        target.checkImg = null;
        // Detaching the listeners drops their captured references to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
