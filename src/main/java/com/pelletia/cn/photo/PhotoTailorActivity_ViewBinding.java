/*
 * ButterKnife binding for PhotoTailorActivity: it assigns the crop layout field and attaches
 * debouncing click listeners that call onFinish for the back button and onSubmitClick for submit.
 * unbind clears the field and both listeners, and throws if it is called a second time.
 */
package com.pelletia.cn.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class PhotoTailorActivity_ViewBinding implements Unbinder {
  private PhotoTailorActivity target;

  private View imgbtnBackView;
  private View btnSubmitView;

  @UiThread
  public PhotoTailorActivity_ViewBinding(PhotoTailorActivity target) {
    // Uses the decor view as its root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTailorActivity_ViewBinding(final PhotoTailorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the field or method.
    target.clipLayout = Utils.findRequiredViewAsType(source, R.id.clipImageLayout, "field 'clipLayout'", ClipImageLayout.class);
    // Back and submit are bound only as methods, so they have no fields; their views are kept so
    // that unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onFinish'");
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTailorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above.
    this.target = null;

    target.clipLayout = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
