/*
 * Wires CompileCarActivity's view fields and click handlers to the views of its layout, and undoes
 * that wiring on unbind. The constructor looks up each view by id and stores it in the activity's
 * fields. It attaches debouncing listeners that forward clicks to onClick or toClickLayout. The
 * clickable views are also kept in fields here, so that unbind can detach their listeners.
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

public class CompileCarActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind finds it null and throws.
   */
  private CompileCarActivity target;

  /**
   * Views that carry forwarding listeners, kept only so that unbind can remove those listeners.
   */
  private View textTopView;
  private View layoutCarTypeView;
  private View layoutCarWeightView;
  private View layoutCarLengthView;
  private View layoutCarLicenseView;
  private View layoutCarCarView;
  private View imgTopBackView;

  @UiThread
  public CompileCarActivity_ViewBinding(CompileCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileCarActivity_ViewBinding(final CompileCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw if the id is missing from the layout, naming the
    // field or method in the message.
    target.titleTopTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTopTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'textTxt' and method 'onClick'");
    target.textTxt = Utils.castView(view, R.id.txt_top_text, "field 'textTxt'", TextView.class);
    textTopView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its queued re-enable step
    // runs on the main thread. This keeps a quick double tap on submit from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'carNumberEdt'", EditText.class);
    target.carTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'carTypeTxt'", TextView.class);
    target.carWeightTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_weight, "field 'carWeightTxt'", TextView.class);
    target.carLengthTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_length, "field 'carLengthTxt'", TextView.class);
    target.carLicenseTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_license, "field 'carLicenseTxt'", TextView.class);
    target.carTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_car, "field 'carTxt'", TextView.class);
    // All five layout rows share toClickLayout, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_car_type, "method 'toClickLayout'");
    layoutCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClickLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_weight, "method 'toClickLayout'");
    layoutCarWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClickLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_length, "method 'toClickLayout'");
    layoutCarLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClickLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_license, "method 'toClickLayout'");
    layoutCarLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClickLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_car, "method 'toClickLayout'");
    layoutCarCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClickLayout(p0);
      }
    });
    // The back button and the submit text both forward to onClick.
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
    // Clears target first, so a repeated call fails at once instead of clearing the fields twice.
    CompileCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer reference the views.
    target.titleTopTxt = null;
    target.textTxt = null;
    target.carNumberEdt = null;
    target.carTypeTxt = null;
    target.carWeightTxt = null;
    target.carLengthTxt = null;
    target.carLicenseTxt = null;
    target.carTxt = null;

    // Removing each listener drops its reference to the activity before the field holding the view
    // is cleared.
    textTopView.setOnClickListener(null);
    textTopView = null;
    layoutCarTypeView.setOnClickListener(null);
    layoutCarTypeView = null;
    layoutCarWeightView.setOnClickListener(null);
    layoutCarWeightView = null;
    layoutCarLengthView.setOnClickListener(null);
    layoutCarLengthView = null;
    layoutCarLicenseView.setOnClickListener(null);
    layoutCarLicenseView = null;
    layoutCarCarView.setOnClickListener(null);
    layoutCarCarView = null;
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
