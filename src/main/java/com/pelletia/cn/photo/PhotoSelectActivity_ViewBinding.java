/*
 * ButterKnife binding for PhotoSelectActivity. The constructor looks up each annotated view under
 * the given root, assigns it to the activity's fields and wires the @OnClick methods through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.pelletia.cn.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private PhotoSelectActivity target;

  /**
   * Views that carry listeners are kept so that unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View finishBtnView;
  private View selectTxtView;
  private View albumRlayoutView;
  private View previewTxtView;
  private View backBtnView;

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivity_ViewBinding(final PhotoSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id, so a renamed id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onFinishClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    target.photoGridview = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'photoGridview'", GridView.class);
    target.albumList = Utils.findRequiredViewAsType(source, R.id.lv_ablum_ar, "field 'albumList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_photo, "field 'selectTxt' and method 'onSelectClick'");
    target.selectTxt = Utils.castView(view, R.id.txt_select_photo, "field 'selectTxt'", TextView.class);
    selectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSelectClick and onPreviewClick take the clicked view, so p0 is forwarded to them; the
        // finish, outside and back handlers take no argument.
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_photo_list, "field 'albumRlayout' and method 'onAlbumListOutSideClick'");
    target.albumRlayout = Utils.castView(view, R.id.rlayout_photo_list, "field 'albumRlayout'", RelativeLayout.class);
    albumRlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumListOutSideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_ar, "field 'previewTxt' and method 'onPreviewClick'");
    target.previewTxt = Utils.castView(view, R.id.tv_preview_ar, "field 'previewTxt'", TextView.class);
    previewTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick(p0);
      }
    });
    target.divisionText = Utils.findRequiredViewAsType(source, R.id.tv_line_ar, "field 'divisionText'", TextView.class);
    // The back button has no field, so only its view is stored, for unbind.
    view = Utils.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishBtn = null;
    target.photoGridview = null;
    target.albumList = null;
    target.selectTxt = null;
    target.albumRlayout = null;
    target.previewTxt = null;
    target.divisionText = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    selectTxtView.setOnClickListener(null);
    selectTxtView = null;
    albumRlayoutView.setOnClickListener(null);
    albumRlayoutView = null;
    previewTxtView.setOnClickListener(null);
    previewTxtView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
