/*
 * Binds the header's layout, clear text and recent-search tag layout to the three SearchTopHolder
 * fields. The constructor fills them by id lookup, and unbind nulls them and forgets the holder.
 * Calling unbind a second time throws IllegalStateException.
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
import com.pelletia.cn.view.flowlayout.FlowTagLayout;

public class SearchTopHolder_ViewBinding implements Unbinder {
    private SearchTopHolder target;

    @UiThread
    public SearchTopHolder_ViewBinding(SearchTopHolder target, View source) {
        this.target = target;

        target.searchTopLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_top, "field 'searchTopLayout'", LinearLayout.class);
        target.searchClearTxt = Utils.findRequiredViewAsType(source, R.id.txt_search_clear, "field 'searchClearTxt'", TextView.class);
        target.searchNewFlow = Utils.findRequiredViewAsType(source, R.id.flow_search_new, "field 'searchNewFlow'", FlowTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the three fields are cleared, so any repeated unbind call fails
        // on the null check.
        SearchTopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchTopLayout = null;
        target.searchClearTxt = null;
        target.searchNewFlow = null;
    }
}
