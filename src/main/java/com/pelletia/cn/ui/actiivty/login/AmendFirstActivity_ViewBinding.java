/*
 * Finds AmendFirstActivity's views in a given root view, assigns them to its public fields, and
 * routes clicks on the code, next and back views to its onClick through debouncing listeners. The
 * views that got listeners are kept, so unbind can detach them after clearing the fields. Unbind
 * drops the target first and throws if it is called a second time.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class AmendFirstActivity_ViewBinding implements Unbinder {
  private AmendFirstActivity target;

  private View amendCodeView;

  private View amendNextView;

  private View backView;

  @UiThread
  public AmendFirstActivity_ViewBinding(AmendFirstActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendFirstActivity_ViewBinding(final AmendFirstActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing or of the wrong type; the quoted description names the field in
    // that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    target.amendPhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_amend_phone, "field 'amendPhoneEdt'", EditText.class);
    target.amendCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_amend_code, "field 'amendCodeEdt'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast, and the
    // uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_amend_code, "field 'amendCodeTxt' and method 'onClick'");
    target.amendCodeTxt = Utils.castView(view, R.id.txt_amend_code, "field 'amendCodeTxt'", TextView.class);
    amendCodeView = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_amend_next, "field 'amendNextTxt' and method 'onClick'");
    target.amendNextTxt = Utils.castView(view, R.id.txt_amend_next, "field 'amendNextTxt'", TextView.class);
    amendNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    backView = view;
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
    AmendFirstActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.amendPhoneEdt = null;
    target.amendCodeEdt = null;
    target.amendCodeTxt = null;
    target.amendNextTxt = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    amendCodeView.setOnClickListener(null);
    amendCodeView = null;
    amendNextView.setOnClickListener(null);
    amendNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
