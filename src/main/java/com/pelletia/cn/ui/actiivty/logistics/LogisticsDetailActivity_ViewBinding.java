/*
 * Connects LogisticsDetailActivity's public view fields to the views with matching ids and sends
 * clicks on six of them to the activity's onClick. The constructor does the lookups and listener
 * setup in one pass. unbind reverses it, nulling the activity's fields and detaching every
 * listener it set. The target field doubles as the bound flag, so unbind can run only once.
 */
package com.pelletia.cn.ui.actiivty.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RatingView;
import com.baidu.mapapi.map.MapView;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to reject a second call.
   */
  private LogisticsDetailActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the back, connect and
   * gps views have no field on the activity.
   */
  private View textTxtView;

  private View logisticsCountView;

  private View logisticsTxtView;

  private View backView;

  private View connectView;

  private View gpsView;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The window's decor view is used as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // This view needs both a field and a click listener, so it is found once, cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'textTxt' and method 'onClick'");
    target.textTxt = Utils.castView(view, R.id.txt_top_text, "field 'textTxt'", TextView.class);
    textTxtView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one is re-enabled
    // on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logisticsImg = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'logisticsImg'", ImageView.class);
    target.logisticsNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_name, "field 'logisticsNameTxt'", TextView.class);
    target.logisticsIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_intro, "field 'logisticsIntroTxt'", TextView.class);
    target.logisticsRating = Utils.findRequiredViewAsType(source, R.id.view_logistics_rating, "field 'logisticsRating'", RatingView.class);
    target.logisticsCommentLayout = Utils.findRequiredViewAsType(source, R.id.layout_logistics_comment, "field 'logisticsCommentLayout'", LinearLayout.class);
    // The count view gets the same onClick routing; the activity's switch decides what, if
    // anything, it does.
    view = Utils.findRequiredView(source, R.id.txt_logistics_count, "field 'logisticsCountTxt' and method 'onClick'");
    target.logisticsCountTxt = Utils.castView(view, R.id.txt_logistics_count, "field 'logisticsCountTxt'", TextView.class);
    logisticsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateImg = Utils.findRequiredViewAsType(source, R.id.img_evaluate, "field 'evaluateImg'", ImageView.class);
    target.evaluateLogisticsTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_logistics, "field 'evaluateLogisticsTxt'", TextView.class);
    target.evaluateLevelView = Utils.findRequiredViewAsType(source, R.id.view_evaluate_level, "field 'evaluateLevelView'", RatingView.class);
    target.evaluateIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_intro, "field 'evaluateIntroTxt'", TextView.class);
    target.evaluateDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_date, "field 'evaluateDateTxt'", TextView.class);
    target.logisticsEvaluateTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_evaluate, "field 'logisticsEvaluateTxt'", TextView.class);
    target.logisticsMap = Utils.findRequiredViewAsType(source, R.id.map_logistics, "field 'logisticsMap'", MapView.class);
    target.logisticsName2Txt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_name2, "field 'logisticsName2Txt'", TextView.class);
    target.logisticsAddressTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'logisticsAddressTxt'", TextView.class);
    target.logisticsDistanceTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_distance, "field 'logisticsDistanceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_logistics, "field 'logisticsTxt' and method 'onClick'");
    target.logisticsTxt = Utils.castView(view, R.id.txt_logistics, "field 'logisticsTxt'", TextView.class);
    logisticsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, connect and gps views are only clickable, so they are looked up for their
    // listeners and no field is set.
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logistics_connect, "method 'onClick'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logistics_gps, "method 'onClick'");
    gpsView = view;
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
    LogisticsDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity; any code that reads
    // these fields afterwards gets null.
    target.titleTxt = null;
    target.textTxt = null;
    target.logisticsImg = null;
    target.logisticsNameTxt = null;
    target.logisticsIntroTxt = null;
    target.logisticsRating = null;
    target.logisticsCommentLayout = null;
    target.logisticsCountTxt = null;
    target.evaluateImg = null;
    target.evaluateLogisticsTxt = null;
    target.evaluateLevelView = null;
    target.evaluateIntroTxt = null;
    target.evaluateDateTxt = null;
    target.logisticsEvaluateTxt = null;
    target.logisticsMap = null;
    target.logisticsName2Txt = null;
    target.logisticsAddressTxt = null;
    target.logisticsDistanceTxt = null;
    target.logisticsTxt = null;

    // The listeners are detached so the views no longer hold a reference to the activity through
    // onClick.
    textTxtView.setOnClickListener(null);
    textTxtView = null;
    logisticsCountView.setOnClickListener(null);
    logisticsCountView = null;
    logisticsTxtView.setOnClickListener(null);
    logisticsTxtView = null;
    backView.setOnClickListener(null);
    backView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
  }
}
