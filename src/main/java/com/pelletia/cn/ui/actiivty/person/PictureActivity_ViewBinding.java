/*
 * Binds PictureActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes both in unbind. The constructor looks up each required view by id and assigns
 * it to the activity's public field. It also attaches debouncing click listeners that forward to
 * onClick or getPhoto, and keeps the four clickable views so unbind can detach their listeners.
 * unbind clears the target, every bound field and every listener, and can succeed only once.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RoundImageView;

public class PictureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private PictureActivity target;

  /**
   * These four fields hold the clickable views found below, kept only so unbind can detach their
   * listeners.
   */
  private View view2131624360;

  private View view2131624170;

  private View view2131624175;

  private View view2131624358;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    // Uses the activity's window decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(final PictureActivity target, View source) {
    this.target = target;

    View view;
    target.titleTopTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTopTxt'", TextView.class);
    // txt_top_text is both a bound field and a click target, so it is found once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'textTxt' and method 'onClick'");
    target.textTxt = Utils.castView(view, R.id.txt_top_text, "field 'textTxt'", TextView.class);
    view2131624360 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pictureIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_picture_intro, "field 'pictureIntroTxt'", TextView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'mainImg'", RoundImageView.class);
    target.mainCameraImg = Utils.findRequiredViewAsType(source, R.id.img_main_camera, "field 'mainCameraImg'", ImageView.class);
    target.mainTxt = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'mainTxt'", TextView.class);
    target.viceImg = Utils.findRequiredViewAsType(source, R.id.img_vice, "field 'viceImg'", RoundImageView.class);
    target.viceCameraImg = Utils.findRequiredViewAsType(source, R.id.img_vice_camera, "field 'viceCameraImg'", ImageView.class);
    target.viceTxt = Utils.findRequiredViewAsType(source, R.id.txt_vice, "field 'viceTxt'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.layout_main2, "field 'mainLayout'", LinearLayout.class);
    target.viceLayout = Utils.findRequiredViewAsType(source, R.id.layout_vice2, "field 'viceLayout'", LinearLayout.class);
    // The front and back panels share getPhoto, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'getPhoto'");
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vice, "method 'getPhoto'");
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoto(p0);
      }
    });
    // The back arrow shares onClick with the submit text; onClick switches on the view id.
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.titleTopTxt = null;
    target.textTxt = null;
    target.pictureIntroTxt = null;
    target.mainImg = null;
    target.mainCameraImg = null;
    target.mainTxt = null;
    target.viceImg = null;
    target.viceCameraImg = null;
    target.viceTxt = null;
    target.mainLayout = null;
    target.viceLayout = null;

    // Listeners are removed so the views stop calling into the released activity.
    view2131624360.setOnClickListener(null);
    view2131624360 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
  }
}
