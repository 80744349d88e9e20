/*
 * Binds CertificationActivity's date, sex and person texts, its name and number inputs, and the
 * top title and top text. Five views call onClick(View): the top text, the date, sex and person
 * layouts, and the back image. Only the top text is both a field and a click source, so it alone
 * is found once and then cast. Each clickable view is kept so unbind can detach it, and unbind may
 * run once.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewTxtTopText;

  private View viewLayoutDate;

  private View viewLayoutSex;

  private View viewLayoutPerson;

  private View viewImgTopBack;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The decor view is the search root, so this requires the content view to be set; a missing id
    // throws naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'sexTxt'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    // nameEdt and numberEdt must be EditText views; the other fields here accept any TextView.
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.personTxt = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'personTxt'", TextView.class);
    // The field is named titleTopTxt here although other screens bind the same txt_top_title id as
    // titleTxt; the name must match the activity's field.
    target.titleTopTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTopTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'textTxt' and method 'onClick'");
    // castView throws if txt_top_text is not a TextView, so textTxt and the clickable view are
    // always the same object.
    target.textTxt = Utils.castView(view, R.id.txt_top_text, "field 'textTxt'", TextView.class);
    viewTxtTopText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick has to branch on p0's id across all
        // five views. A quick double tap reaches it once.
        target.onClick(p0);
      }
    });
    // The date, sex and person rows are click sources only; their displayed values live in the
    // separate dateTxt, sexTxt and personTxt fields.
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    viewLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person, "method 'onClick'");
    viewLayoutPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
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
    CertificationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTxt = null;
    target.sexTxt = null;
    target.nameEdt = null;
    target.numberEdt = null;
    target.personTxt = null;
    target.titleTopTxt = null;
    target.textTxt = null;

    // All five listeners are removed so that none of the views still reaches the activity.
    viewTxtTopText.setOnClickListener(null);
    viewTxtTopText = null;
    viewLayoutDate.setOnClickListener(null);
    viewLayoutDate = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutPerson.setOnClickListener(null);
    viewLayoutPerson = null;
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
  }
}
