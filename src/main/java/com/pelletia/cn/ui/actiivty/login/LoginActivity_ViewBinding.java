/*
 * Binds LoginActivity's phone input, agree image and next text, and routes taps on the agree
 * image, next text and agree text to the activity's onClick(View). Two of those views are both
 * fields and click sources, so each is looked up once and then cast. The agree text is only a
 * click source and gets no field. unbind clears the fields and the three listeners and may run
 * once.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewImgLoginAgree;

  private View viewTxtLoginNext;

  private View viewTxtLoginAgree;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'phoneEdt'", EditText.class);
    // The description names both the field and the method, so a missing img_login_agree produces
    // an error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.img_login_agree, "field 'agreeImg' and method 'onClick'");
    // castView throws if the view found above is not an ImageView, so the field and the listener
    // always refer to the same view.
    target.agreeImg = Utils.castView(view, R.id.img_login_agree, "field 'agreeImg'", ImageView.class);
    viewImgLoginAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view, so onClick can tell the agree image, the next text
        // and the agree text apart by id. Repeat taps before the first is handled are ignored.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_next, "field 'nextTxt' and method 'onClick'");
    target.nextTxt = Utils.castView(view, R.id.txt_login_next, "field 'nextTxt'", TextView.class);
    viewTxtLoginNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; LoginActivity has no field for txt_login_agree, so unbind
    // has nothing of this view to clear on the target.
    view = Utils.findRequiredView(source, R.id.txt_login_agree, "method 'onClick'");
    viewTxtLoginAgree = view;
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
    LoginActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.agreeImg = null;
    target.nextTxt = null;

    // Each stored view drops its listener so it no longer holds the activity.
    viewImgLoginAgree.setOnClickListener(null);
    viewImgLoginAgree = null;
    viewTxtLoginNext.setOnClickListener(null);
    viewTxtLoginNext = null;
    viewTxtLoginAgree.setOnClickListener(null);
    viewTxtLoginAgree = null;
  }
}
