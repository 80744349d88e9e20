/*
 * Butter Knife binding for NicknameActivity: the constructor finds the title, the finish button
 * and the edit box under the given root and routes taps on the finish and back buttons to
 * onClick(View). unbind clears the fields and both listeners. A missing or mistyped view makes the
 * constructor throw, so the layout must contain every id.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  /**
   * Holds the finish button so that unbind can remove its listener; the next field does the same
   * for the back button.
   */
  private View view2131624360;

  private View view2131624358;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // The finish button is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.txt_top_text, "field 'text'", TextView.class);
    view2131624360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.nicknameEdt = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'nicknameEdt'", EditText.class);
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
    NicknameActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.text = null;
    target.nicknameEdt = null;

    view2131624360.setOnClickListener(null);
    view2131624360 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
  }
}
