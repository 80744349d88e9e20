/*
 * Shows a title-less dialog, four fifths of the given width, with two text fields and cancel and
 * confirm buttons, and records the given activity as its owner. On confirm, the current text of
 * both fields is read as strings and passed to the listener from setOnClickListener. That listener
 * has to be set after construction, because the dialog is already showing by then.
 */
package com.pelletia.cn.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.pelletia.cn.R;
import com.pelletia.cn.interfaces.IGpsInterface;

/**
 * Asks for the destination's city and address; 确定 hands both over. Shows itself when built.
 */
public class GPSDialog extends Dialog implements View.OnClickListener {
    private EditText cityEdt, addressEdt;
    private IGpsInterface gpsInterface;

    public GPSDialog(Context context, int width, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gps);
        getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        cityEdt = (EditText) findViewById(R.id.edt_gps_city);
        addressEdt = (EditText) findViewById(R.id.edt_gps_address);
        findViewById(R.id.txt_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.txt_dialog_confirm).setOnClickListener(this);
        show();
    }

    public void setOnClickListener(IGpsInterface gpsInterface) {
        this.gpsInterface = gpsInterface;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the fields are read still works, because the EditTexts keep their
        // text. Empty fields arrive as empty strings, not null.
        dismiss();
        if (v.getId() == R.id.txt_dialog_confirm && gpsInterface != null) {
            gpsInterface.getGpsAddress(cityEdt.getText().toString(), addressEdt.getText().toString());
        }
    }
}
