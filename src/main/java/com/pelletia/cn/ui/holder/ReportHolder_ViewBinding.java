/*
 * Binds the five views of a report row to the matching ReportHolder fields. The constructor looks
 * up each id in the item view, and unbind nulls those fields and the stored holder. Only one
 * unbind per binding is allowed; a second one throws IllegalStateException.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class ReportHolder_ViewBinding implements Unbinder {
    private ReportHolder target;

    @UiThread
    public ReportHolder_ViewBinding(ReportHolder target, View source) {
        this.target = target;

        target.reportLayout = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'reportLayout'", LinearLayout.class);
        target.reportImg = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'reportImg'", ImageView.class);
        target.reportTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_report_title, "field 'reportTitleTxt'", TextView.class);
        target.reportIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_report_intro, "field 'reportIntroTxt'", TextView.class);
        target.reportDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_report_date, "field 'reportDateTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second call hits the null check and
        // throws.
        ReportHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references stops the holder from keeping the row's views alive after
        // unbinding.
        target.reportLayout = null;
        target.reportImg = null;
        target.reportTitleTxt = null;
        target.reportIntroTxt = null;
        target.reportDateTxt = null;
    }
}
