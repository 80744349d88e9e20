/*
 * Wires AmendSecondActivity's views to its fields and sends clicks on the finish text and the top
 * back image to the activity's onClick, then undoes all of it in unbind. The one-argument
 * constructor looks views up in the window's decor view, so it can only run after the activity's
 * layout has been set. Call unbind only once: a second call finds target null and throws.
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

public class AmendSecondActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it becomes null in unbind, which is how a
   * repeated unbind is detected.
   */
  private AmendSecondActivity target;

  /**
   * Kept so unbind can detach the click listener. The finish text is both bound to a field and
   * wired for clicks, so one lookup serves both.
   */
  private View amendFinishView;

  private View imgTopBackView;

  @UiThread
  public AmendSecondActivity_ViewBinding(AmendSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendSecondActivity_ViewBinding(final AmendSecondActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type;
    // the quoted text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    target.pswEdt = Utils.findRequiredViewAsType(source, R.id.edt_amend, "field 'pswEdt'", EditText.class);
    target.amendPswEdt = Utils.findRequiredViewAsType(source, R.id.edt_amend_psw, "field 'amendPswEdt'", EditText.class);
    target.amendAgainEdt = Utils.findRequiredViewAsType(source, R.id.edt_amend_again, "field 'amendAgainEdt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.txt_amend_finish, "field 'amendFinishTxt' and method 'onClick'");
    target.amendFinishTxt = Utils.castView(view, R.id.txt_amend_finish, "field 'amendFinishTxt'", TextView.class);
    amendFinishView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Both listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    imgTopBackView = view;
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
    AmendSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws instead of touching a
    // released activity.
    this.target = null;

    target.titleTxt = null;
    target.pswEdt = null;
    target.amendPswEdt = null;
    target.amendAgainEdt = null;
    target.amendFinishTxt = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    amendFinishView.setOnClickListener(null);
    amendFinishView = null;
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
