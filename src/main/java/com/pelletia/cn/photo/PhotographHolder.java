/*
 * A LinearLayout, inflated from item_photo_graph_layout, that holds a plus image and forwards
 * clicks on it to an optional listener.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletia.cn.R;

/**
 * 选择图片加号布局
 */
public class PhotographHolder extends LinearLayout {


    private OnClickListener clickListener;

    /**
     * 加号图标
     */
    private ImageView photoImg;


    public PhotographHolder(Context context) {
        this(context, null);
    }

    /**
     * clickListener receives clicks on the plus image only. The one-argument constructor passes
     * null, and then a click does nothing.
     */
    public PhotographHolder(Context context, OnClickListener listener) {
        super(context);

        // attachToRoot true adds the inflated views under this LinearLayout, which is what lets
        // findViewById below locate image_graph.
        LayoutInflater.from(context).inflate(R.layout.item_photo_graph_layout, this, true);

        this.clickListener = listener;

        // image_graph must exist in the inflated layout; otherwise photoImg is null and the next
        // line throws.
        photoImg = (ImageView) findViewById(R.id.image_graph);
        photoImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (clickListener != null) clickListener.onClick(view);
            }
        });

    }

}
