/*
 * Album list row that inflates its own layout and shows one AlbumObject: a cover loaded by Glide
 * with a launcher-icon placeholder, a selection marker, the album name, and the count followed by
 * a unit suffix.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.bumptech.glide.Glide;

public class AlbumHolder extends LinearLayout {
    private ImageView albumImg;
    private ImageView selectImg;
    private TextView nameTxt;
    private TextView countTxt;

    public AlbumHolder(Context context) {
        this(context, null);
    }

    public AlbumHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated children directly under this LinearLayout, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.item_album_layout, this, true);
        albumImg = (ImageView) findViewById(R.id.image_album);
        selectImg = (ImageView) findViewById(R.id.image_index);
        nameTxt = (TextView) findViewById(R.id.txt_name);
        countTxt = (TextView) findViewById(R.id.text_count);
    }

    public void fillData(AlbumObject data) {
        // A null album leaves whatever the row showed before.
        if (data != null) {
            Glide.with(getContext()).load(data.getRecent())
                    .placeholder(R.mipmap.ic_launcher)
                    .crossFade()
                    .into(albumImg);
            // GONE rather than INVISIBLE makes the marker take no space when the album is
            // unchecked.
            if (data.isCheck()) {
                selectImg.setVisibility(View.VISIBLE);
            } else {
                selectImg.setVisibility(View.GONE);
            }
            nameTxt.setText(data.getName());
            countTxt.setText(data.getCount() + "张");
        }
    }
}
