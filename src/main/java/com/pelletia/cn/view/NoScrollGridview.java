/*
 * A GridView that, while hasScrollBar is true, measures itself tall enough to show every row.
 * Inside a scrolling parent it then shows all its items instead of scrolling on its own.
 */
package com.pelletia.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridview extends GridView {
   public boolean hasScrollBar = true;

    public NoScrollGridview(Context context) {
        this(context,null);
    }

    public NoScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }
    public NoScrollGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (hasScrollBar) {
            // 按最大高度测量，使全部子项展开显示
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
