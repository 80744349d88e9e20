/*
 * Binds the footer's tag layout to SearchFooterHolder.searchHotFlow, and clears it again in
 * unbind. The holder is remembered until unbind, and a second unbind throws because the stored
 * holder is already null.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.flowlayout.FlowTagLayout;

public class SearchFooterHolder_ViewBinding implements Unbinder {
    private SearchFooterHolder target;

    @UiThread
    public SearchFooterHolder_ViewBinding(SearchFooterHolder target, View source) {
        this.target = target;

        // Fails if R.id.flow_search_hot is absent or is not a FlowTagLayout.
        target.searchHotFlow = Utils.findRequiredViewAsType(source, R.id.flow_search_hot, "field 'searchHotFlow'", FlowTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored holder is nulled before the field is cleared, so unbinding twice throws
        // instead of acting again.
        SearchFooterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchHotFlow = null;
    }
}
