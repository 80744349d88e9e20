/*
 * Binds SetActivity's title text and broadcast CheckBox, and sends taps from eight views to one
 * onClick(View): the back image, six setting rows and the exit text. None of the clickable views
 * is also a field, so each is looked up, given its own debounced listener and stored only so
 * unbind can detach it. Because one handler serves all eight, it has to tell them apart by the
 * view's id. unbind clears the two fields and all eight listeners, and a second call throws
 * IllegalStateException.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewImgTopBack;

  private View viewLayoutSetPassword;

  private View viewLayoutSetPhone;

  private View viewLayoutSetBroadcast;

  private View viewLayoutSetOpinion;

  private View viewLayoutSetAbout;

  private View viewLayoutSetConnect;

  private View viewTxtSetExit;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run; a
    // missing id throws with the quoted name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // Throws unless check_set_broadcast is a CheckBox. No listener is attached to the CheckBox
    // here; only the row at layout_set_broadcast is wired to onClick.
    target.setBroadcastCheck = Utils.findRequiredViewAsType(source, R.id.check_set_broadcast, "field 'setBroadcastCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick receives p0 with the id of whichever of the
        // eight views was pressed. Repeat taps before the first is handled are ignored.
        target.onClick(p0);
      }
    });
    // Each setting row gets its own listener instance but the same handler. A new row needs its
    // own field here and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.layout_set_password, "method 'onClick'");
    viewLayoutSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_phone, "method 'onClick'");
    viewLayoutSetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The broadcast row reports the row view, not the CheckBox, so onClick sees
    // R.id.layout_set_broadcast for taps anywhere on the row that the CheckBox does not handle
    // itself.
    view = Utils.findRequiredView(source, R.id.layout_set_broadcast, "method 'onClick'");
    viewLayoutSetBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_opinion, "method 'onClick'");
    viewLayoutSetOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_about, "method 'onClick'");
    viewLayoutSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_connect, "method 'onClick'");
    viewLayoutSetConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit text is wired like the rows; what exit does is decided only in onClick.
    view = Utils.findRequiredView(source, R.id.txt_set_exit, "method 'onClick'");
    viewTxtSetExit = view;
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
    SetActivity target = this.target;
    // The local copy lets this.target be cleared before any field is touched, and a second call
    // stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields bound above are cleared; the clickable views were never stored on the
    // activity.
    target.titleTxt = null;
    target.setBroadcastCheck = null;

    // Every listener captured the activity, so all eight are removed to stop the views from
    // holding it.
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
    viewLayoutSetPassword.setOnClickListener(null);
    viewLayoutSetPassword = null;
    viewLayoutSetPhone.setOnClickListener(null);
    viewLayoutSetPhone = null;
    viewLayoutSetBroadcast.setOnClickListener(null);
    viewLayoutSetBroadcast = null;
    viewLayoutSetOpinion.setOnClickListener(null);
    viewLayoutSetOpinion = null;
    viewLayoutSetAbout.setOnClickListener(null);
    viewLayoutSetAbout = null;
    viewLayoutSetConnect.setOnClickListener(null);
    viewLayoutSetConnect = null;
    viewTxtSetExit.setOnClickListener(null);
    viewTxtSetExit = null;
  }
}
