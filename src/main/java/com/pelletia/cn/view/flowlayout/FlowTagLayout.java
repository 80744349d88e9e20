/*
 * Creates one child per adapter item and rebuilds them all whenever the adapter reports a change.
 * onMeasure and onLayout walk the children with the same wrapping rule, so the row breaks found
 * while measuring match where the children are placed. An 8 dp gap separates tags within a row and
 * also separates rows. A tap on a tag reports the layout, the tag view and its adapter position to
 * one listener.
 */
package com.pelletia.cn.view.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Tags from a ListAdapter laid out left to right, wrapping to a new line when a row is full.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private OnTagClickListener listener;
    /**
     * Spacing in pixels, used both between tags in a row and between rows.
     */
    private int gap;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The observer rebuilds the children on notifyDataSetChanged. A null adapter throws here.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reload();
            }
        });
        reload();
    }

    private void reload() {
        // No views are recycled: passing null as convertView makes the adapter create fresh views
        // on each reload.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after setAdapter
                    // still receives the clicks.
                    if (listener != null) {
                        listener.onItemClick(FlowTagLayout.this, view, position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A new row starts only when the current one already holds a tag, so a tag wider than
            // the row gets a row of its own. Example with width 300, no padding and a gap of 8:
            // tags of 120, 120 and 100 sit at x 0 and 128, and the third needs 256 + 100 > 300, so
            // it moves down.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // The gap is added after every tag. The wrap test sees the gap before a tag but never
            // the one after the last tag in a row.
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width always takes the spec size, even when that is only an upper bound. Height is the
        // bottom of the last row plus bottom padding, limited by resolveSize.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width given to layout. The rows match those from onMeasure only when that width
        // equals the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // Children keep their measured sizes and are top-aligned, so a shorter tag sits at the
            // top of a taller row.
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
