/*
 * Swaps which view fills one slot in a parent, such as a loading or error layout in place of
 * content. The first showLayout records the original view's parent, index and layout params; each
 * later call puts the given layout at that same index with those params, and restoreView puts the
 * original back.
 */
package com.pelletia.cn.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VaryViewHelper implements IVaryViewHelper {
    private View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View layout) {
        // Deferred to the first show so the helper can be built before the view is attached; by
        // then the view must have a parent.
        if (parentView == null) {
            init();
        }
        currentView = layout;
        // No swap when the layout already fills the slot; a layout still inside another parent is
        // detached first, since a view may have only one parent.
        if (parentView.getChildAt(viewIndex) != layout) {
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(layout, viewIndex, params);
        }
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }
}
