/*
 * Hooks the RecyclerView scroll callback to report the first attached child and its adapter
 * position to a single listener, set through setListener.
 */
package com.pelletia.cn.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that reports its first visible row and that row's position whenever it scrolls.
 */
public class MyRecyclerView extends RecyclerView {

    private OnItemScrollChangeListener listener;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnItemScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // With no children there is nothing to report. getChildAdapterPosition can still return
        // RecyclerView.NO_POSITION (-1) for a child whose adapter position is not yet known.
        if (listener != null && getChildCount() > 0) {
            View first = getChildAt(0);
            listener.onChange(first, getChildAdapterPosition(first));
        }
    }

    public interface OnItemScrollChangeListener {
        void onChange(View view, int position);
    }
}
