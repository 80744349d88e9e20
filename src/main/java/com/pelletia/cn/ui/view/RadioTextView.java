/*
 * Backs the text with one GradientDrawable created in the constructor. setmCornerSize and the
 * overridden setBackgroundColor both change that shape rather than replacing the background, so
 * the radius and the colour combine.
 */
package com.pelletia.cn.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Chip of white text on a rounded background; setBackgroundColor colours the rounded shape.
 */
public class RadioTextView extends TextView {

    private GradientDrawable shape;

    public RadioTextView(Context context) {
        this(context, null);
    }

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape = new GradientDrawable();
        setBackground(shape);
        setTextColor(Color.WHITE);
        // The 12 is in sp, the default unit of setTextSize(float).
        setTextSize(12);
    }

    public void setmTitleText(String text) {
        setText(text);
    }

    public void setmCornerSize(int size) {
        // The radius is taken in pixels, not dp.
        shape.setCornerRadius(size);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
    }
}
