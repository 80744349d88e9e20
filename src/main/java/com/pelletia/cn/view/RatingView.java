/*
 * Shows a rating as five star characters in orange text, starting at zero filled stars.
 */
package com.pelletia.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Five stars as text: a rating rounded to whole stars, e.g. 3.6 shows ★★★★☆.
 */
public class RatingView extends TextView {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFF9800);
        setStar(0);
    }

    public void setStar(float star) {
        // Math.round rounds halves up, so 2.5 fills three stars. Values above 5 fill all five
        // stars, and negative values fill none.
        int count = Math.round(star);
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            stars.append(i < count ? "★" : "☆");
        }
        setText(stars);
    }
}
