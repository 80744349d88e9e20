/*
 * Shows a title-less dialog, four fifths of the given width, with two choice rows and a cancel
 * row, all handled by one onClick. The two rows are kept in fields so that setTextView can relabel
 * them and onClick can tell them apart by identity. The callback is attached through
 * onClickListener after the constructor has already shown the dialog.
 */
package com.pelletia.cn.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.pelletia.cn.interfaces.ICustomPhotoInterface;

/**
 * Two choices (拍照 / 相册 unless setTextView renames them) and 取消. Shows itself when built.
 */
public class CustomPhotoDialog extends Dialog implements View.OnClickListener {
    private TextView photoTxt, albumTxt;
    private ICustomPhotoInterface photoInterface;

    public CustomPhotoDialog(Context context, int width) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_photo);
        getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoTxt = (TextView) findViewById(R.id.txt_dialog_photo);
        albumTxt = (TextView) findViewById(R.id.txt_dialog_album);
        photoTxt.setOnClickListener(this);
        albumTxt.setOnClickListener(this);
        findViewById(R.id.txt_dialog_cancel).setOnClickListener(this);
        show();
    }

    /**
     * Only the labels change. A tap on the first row still calls takePhoto, and a tap on the
     * second still calls takeAlbum.
     */
    public void setTextView(String photo, String album) {
        photoTxt.setText(photo);
        albumTxt.setText(album);
    }

    public void onClickListener(ICustomPhotoInterface photoInterface) {
        this.photoInterface = photoInterface;
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog, including 取消, which matches neither branch below.
        dismiss();
        if (photoInterface == null) return;
        if (v == photoTxt) {
            photoInterface.takePhoto();
        } else if (v == albumTxt) {
            photoInterface.takeAlbum();
        }
    }
}
