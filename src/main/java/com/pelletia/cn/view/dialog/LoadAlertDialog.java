/*
 * Builds its content in code: a vertical, centred LinearLayout with a spinner above a white label,
 * padded by 16 dp on a translucent black background. Unlike the ui.view dialogs, it does not show
 * itself, so the caller both shows and dismisses it.
 */
package com.pelletia.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocking loading dialog: a spinner over 加载中…; it cannot be cancelled unless the caller allows it.
 */
public class LoadAlertDialog extends Dialog {

    public LoadAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels and truncated: at density 2.75 it is 44 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC is 204 of 255, about 80% opacity.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中…");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        // The back key and taps outside do nothing, so whoever shows the dialog has to dismiss it
        // when loading ends.
        setCancelable(false);
    }
}
