/*
 * Connects PersonFragment to its layout: ten display views go into the fragment's fields, and taps
 * on nine rows go to the fragment's one onClick. The row views are stored here because unbind
 * needs them to remove those listeners; unbind then nulls the fragment's fields and this binding's
 * target. Construction must come before unbind, and unbind can run only once.
 */
package com.pelletia.cn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is also how unbind detects a second call.
   */
  private PersonFragment target;

  /**
   * This and the eight view fields below are held only so unbind can detach their listeners.
   */
  private View viewLayoutPerson;

  private View viewLayoutPersonCar;

  private View viewLayoutPersonOrder;

  private View viewLayoutPersonCertificate;

  private View viewLayoutPersonLine;

  private View viewLayoutPersonLogistics;

  private View viewLayoutPersonEvaluate;

  private View viewLayoutPersonSet;

  private View viewLayoutPersonDiving;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message when the lookup fails or the view
    // has another type.
    target.personAvatarImg = Utils.findRequiredViewAsType(source, R.id.img_person_avatar, "field 'personAvatarImg'", ImageView.class);
    target.personNicknameTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_nickname, "field 'personNicknameTxt'", TextView.class);
    target.personNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_num, "field 'personNumTxt'", TextView.class);
    target.personTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_type, "field 'personTypeTxt'", TextView.class);
    target.personCarsTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_cars, "field 'personCarsTxt'", TextView.class);
    target.personHistoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_history, "field 'personHistoryTxt'", TextView.class);
    target.personLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_level, "field 'personLevelTxt'", TextView.class);
    target.personDivingTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_diving, "field 'personDivingTxt'", TextView.class);
    target.personCertificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_certificate, "field 'personCertificateTxt'", TextView.class);
    target.personLogisiticsTxt = Utils.findRequiredViewAsType(source, R.id.txt_person_logistics, "field 'personLogisiticsTxt'", TextView.class);
    // The fragment's onClick receives the tapped row view and must switch on its id to tell the
    // nine rows apart.
    view = Utils.findRequiredView(source, R.id.layout_person, "method 'onClick'");
    viewLayoutPerson = view;
    // With debouncing, a tap arriving before the re-enable posted after the previous tap has run
    // on the main thread is ignored, on this row and on every other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_car, "method 'onClick'");
    viewLayoutPersonCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_order, "method 'onClick'");
    viewLayoutPersonOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_certificate, "method 'onClick'");
    viewLayoutPersonCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_line, "method 'onClick'");
    viewLayoutPersonLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_logistics, "method 'onClick'");
    viewLayoutPersonLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_evaluate, "method 'onClick'");
    viewLayoutPersonEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_set, "method 'onClick'");
    viewLayoutPersonSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a row means a field, a lookup and listener here, and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_person_diving, "method 'onClick'");
    viewLayoutPersonDiving = view;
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
    // A local copy lets the field be nulled at once while the fragment's fields are still cleared
    // through it.
    PersonFragment target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even if the fragment object
    // outlives its view.
    target.personAvatarImg = null;
    target.personNicknameTxt = null;
    target.personNumTxt = null;
    target.personTypeTxt = null;
    target.personCarsTxt = null;
    target.personHistoryTxt = null;
    target.personLevelTxt = null;
    target.personDivingTxt = null;
    target.personCertificateTxt = null;
    target.personLogisiticsTxt = null;

    // Each listener is an anonymous class holding the fragment; removing it breaks that link from
    // the view back to the fragment.
    viewLayoutPerson.setOnClickListener(null);
    viewLayoutPerson = null;
    viewLayoutPersonCar.setOnClickListener(null);
    viewLayoutPersonCar = null;
    viewLayoutPersonOrder.setOnClickListener(null);
    viewLayoutPersonOrder = null;
    viewLayoutPersonCertificate.setOnClickListener(null);
    viewLayoutPersonCertificate = null;
    viewLayoutPersonLine.setOnClickListener(null);
    viewLayoutPersonLine = null;
    viewLayoutPersonLogistics.setOnClickListener(null);
    viewLayoutPersonLogistics = null;
    viewLayoutPersonEvaluate.setOnClickListener(null);
    viewLayoutPersonEvaluate = null;
    viewLayoutPersonSet.setOnClickListener(null);
    viewLayoutPersonSet = null;
    viewLayoutPersonDiving.setOnClickListener(null);
    viewLayoutPersonDiving = null;
  }
}
