/*
 * Creates a title-less dialog from the dialog_confirm layout, puts the given text in its content
 * view and shows it at once. The single button only dismisses the dialog, so nothing is reported
 * back to the caller.
 */
package com.pelletia.cn.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelletia.cn.R;

/**
 * A message with one 确定 that closes it; shows itself when built.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.txt_dialog_content)).setText(text);
        findViewById(R.id.txt_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
