/*
 * Binds VerificationCodeActivity's VerificationCodeView and its "none" text, and routes taps on
 * that text, the back image and the next text to onClick(View). The none text is both a field and
 * a click source, so it is looked up once and cast. The back and next views only get listeners.
 * unbind clears the two fields and the three listeners and can run once.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.ui.view.VerificationCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View viewTxtCodeNone;

  private View viewImgCodeBack;

  private View viewTxtCodeNext;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // The decor view is the root, so the content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws unless view_code exists and is a VerificationCodeView.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'codeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.txt_code_none, "field 'codeNoneTxt' and method 'onClick'");
    // Casting the view already found keeps codeNoneTxt and the clickable view the same object; a
    // wrong type throws here.
    target.codeNoneTxt = Utils.castView(view, R.id.txt_code_none, "field 'codeNoneTxt'", TextView.class);
    viewTxtCodeNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onClick picks the action by p0's id. A rapid
        // double tap triggers it once.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_back, "method 'onClick'");
    viewImgCodeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txt_code_next has no field on the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.txt_code_next, "method 'onClick'");
    viewTxtCodeNext = view;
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
    VerificationCodeActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.codeNoneTxt = null;

    // Each listener keeps the activity reachable until it is set to null here.
    viewTxtCodeNone.setOnClickListener(null);
    viewTxtCodeNone = null;
    viewImgCodeBack.setOnClickListener(null);
    viewImgCodeBack = null;
    viewTxtCodeNext.setOnClickListener(null);
    viewTxtCodeNext = null;
  }
}
