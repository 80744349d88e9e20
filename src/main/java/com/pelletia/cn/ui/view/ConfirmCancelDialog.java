/*
 * Builds a title-less dialog four fifths as wide as the given width, puts the question in its
 * content view and sends taps on both buttons to one onClick. The constructor already shows the
 * dialog, so the callback is attached afterwards through onDialogClick.
 */
package com.pelletia.cn.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.pelletia.cn.interfaces.IConfirmInterface;

/**
 * A question with 取消 and 确定; 确定 calls onAffirm. Shows itself when built.
 */
public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {
    private IConfirmInterface confirmInterface;

    public ConfirmCancelDialog(Context context, int width, String text) {
        super(context);
        // Title removal has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_cancel);
        // A width of 1080 gives 864; integer division truncates, so 1001 gives 800. Height follows
        // the content.
        getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.txt_dialog_content)).setText(text);
        findViewById(R.id.txt_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.txt_dialog_confirm).setOnClickListener(this);
        show();
    }

    public void onDialogClick(IConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog first, so 取消 needs no branch of its own. onAffirm runs
        // only when a listener has been set.
        dismiss();
        if (v.getId() == R.id.txt_dialog_confirm && confirmInterface != null) {
            confirmInterface.onAffirm();
        }
    }
}
