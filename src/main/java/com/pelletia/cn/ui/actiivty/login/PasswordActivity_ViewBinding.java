/*
 * Binds PasswordActivity's title text, the password and confirm inputs, and the forget and finish
 * texts. Taps on forget, finish and the back image all go to onClick(View). The forget and finish
 * views serve both as fields and as click sources, so each is found once and cast, while the back
 * image only gets a listener. The three clickable views are kept so unbind can detach them; unbind
 * may run once.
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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewTxtPswForget;

  private View viewTxtPswFinish;

  private View viewImgPswBack;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view is searched, so this must follow setContentView; any missing id throws with
    // the quoted name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.pswTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_psw_title, "field 'pswTitleTxt'", TextView.class);
    // pswEdt and pswAffirmEdt must both be EditText views, or findRequiredViewAsType throws.
    target.pswEdt = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'pswEdt'", EditText.class);
    target.pswAffirmEdt = Utils.findRequiredViewAsType(source, R.id.edt_psw_affirm, "field 'pswAffirmEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_psw_forget, "field 'forgetTxt' and method 'onClick'");
    target.forgetTxt = Utils.castView(view, R.id.txt_psw_forget, "field 'forgetTxt'", TextView.class);
    viewTxtPswForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup id is txt_psw_finish, while the field is pswNextTxt and the stored view is
    // viewTxtPswFinish. A change to one of these names needs the matching changes in unbind.
    view = Utils.findRequiredView(source, R.id.txt_psw_finish, "field 'pswNextTxt' and method 'onClick'");
    // castView confirms the finish view is a TextView, so the field and the click source are the
    // same object.
    target.pswNextTxt = Utils.castView(view, R.id.txt_psw_finish, "field 'pswNextTxt'", TextView.class);
    viewTxtPswFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the tapped view, so the handler
        // distinguishes forget, finish and back by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psw_back, "method 'onClick'");
    viewImgPswBack = view;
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
    PasswordActivity target = this.target;
    // Fails on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswTitleTxt = null;
    target.pswEdt = null;
    target.pswAffirmEdt = null;
    target.forgetTxt = null;
    target.pswNextTxt = null;

    // Removing each listener releases the activity that the listener captured.
    viewTxtPswForget.setOnClickListener(null);
    viewTxtPswForget = null;
    viewTxtPswFinish.setOnClickListener(null);
    viewTxtPswFinish = null;
    viewImgPswBack.setOnClickListener(null);
    viewImgPswBack = null;
  }
}
