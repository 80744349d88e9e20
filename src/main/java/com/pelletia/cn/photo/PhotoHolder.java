/*
 * One grid cell showing a photo thumbnail and, outside single mode, a check button. fillData binds
 * a PhotoObject and routes image taps to onItemClick and button taps to onCheckedChanged of the
 * shared listener. A checked photo is darkened with a gray multiply filter and shows the checked
 * icon.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletia.cn.R;
import com.bumptech.glide.Glide;

public class PhotoHolder extends LinearLayout {
    private ImageView photoImg;
    private ImageButton photoImgBtn;
    private PhotoObject photoObject;
    private GridViewItemListener itemListener;

    public void setItemListener(GridViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public PhotoHolder(Context context, GridViewItemListener itemListener, boolean singleMode) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_photo_grid_view, this, true);
        this.itemListener = itemListener;
        photoImg = (ImageView) findViewById(R.id.image_photo);
        photoImgBtn = (ImageButton) findViewById(R.id.imgbtn_photo);
        // Single mode hides the check button, leaving only image taps.
        if (singleMode) {
            photoImgBtn.setVisibility(GONE);
        } else {
            photoImg.setVisibility(VISIBLE);
        }
    }

    public void fillData(PhotoObject object, final int position) {
        if (object != null) {
            // The click listeners read this field when tapped, so a reused cell reports the object
            // last bound, together with the position captured at that same bind.
            photoObject = object;
            photoImgBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onCheckedChanged(photoObject, position);
                }
            });
            photoImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(photoObject, position);
                }
            });
            // The stored value is a file path, so the file scheme is prefixed before Glide loads
            // it.
            Glide.with(getContext()).load("file://" + object.getOriginalPath())
                    .placeholder(R.mipmap.ic_launcher)
                    .crossFade()
                    .into(photoImg);
            if (object.isChecked()) {
                setDrawingable();
                photoImg.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                photoImgBtn.setImageResource(R.mipmap.ic_checked);
            } else {
                // Clearing the filter matters because cells are recycled and may still carry the
                // gray tint of an earlier checked photo.
                photoImg.clearColorFilter();
                photoImgBtn.setImageResource(R.mipmap.ic_check);
            }
        }
    }

    private void setDrawingable() {
        photoImg.setDrawingCacheEnabled(true);
        photoImg.buildDrawingCache();
    }
}
