/*
 * Binds the three views of AdvantageLineHolder and later releases them. The constructor fetches
 * each view by id with findRequiredViewAsType, which throws if the view is missing or of another
 * type. unbind sets all three fields back to null.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class AdvantageLineHolder_ViewBinding implements Unbinder {
    private AdvantageLineHolder target;

    @UiThread
    public AdvantageLineHolder_ViewBinding(AdvantageLineHolder target, View source) {
        this.target = target;

        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'lineLayout'", LinearLayout.class);
        target.lineStartTxt = Utils.findRequiredViewAsType(source, R.id.txt_line_start, "field 'lineStartTxt'", TextView.class);
        target.lineEndTxt = Utils.findRequiredViewAsType(source, R.id.txt_line_end, "field 'lineEndTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvantageLineHolder target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails fast and touches nothing.
        this.target = null;

        target.lineLayout = null;
        target.lineStartTxt = null;
        target.lineEndTxt = null;
    }
}
