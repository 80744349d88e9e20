/*
 * Collects a start and an end county through the address picker and passes both to an
 * IAddLineInterface once the user confirms. The constructor builds and shows the dialog, so the
 * caller registers the callback afterwards with onClick(IAddLineInterface); the single
 * onClick(View) handler serves the start, end, cancel and confirm views.
 */
package com.pelletia.cn.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.pelletia.cn.interfaces.IAddLineInterface;
import com.pelletia.cn.picker.AddressInitTask;
import com.pelletia.cn.picker.AddressPicker;
import com.pelletia.cn.util.CommonUtil;

/**
 * A new route: start and end county picked with the address picker; 确定 hands both over.
 * Shows itself when built.
 */
public class AddLineDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to start the address picker task.
     */
    private Activity activity;
    private TextView startTxt, endTxt;
    /**
     * Each stays null until the picker reports a county for that side; confirm checks both.
     */
    private AddressPicker.Area startCounty, endCounty;
    private IAddLineInterface lineInterface;

    public AddLineDialog(Context context, int width, Activity activity) {
        super(context);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_line);
        // The window is four fifths of the given width in integer arithmetic, e.g. 1080 gives 864.
        getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        startTxt = (TextView) findViewById(R.id.txt_add_start);
        endTxt = (TextView) findViewById(R.id.txt_add_end);
        startTxt.setOnClickListener(this);
        endTxt.setOnClickListener(this);
        findViewById(R.id.txt_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.txt_dialog_confirm).setOnClickListener(this);
        show();
    }

    /**
     * Only stores the callback; registering it after show is fine because nothing is sent until
     * confirm.
     */
    public void onClick(IAddLineInterface lineInterface) {
        this.lineInterface = lineInterface;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.txt_add_start:
            case R.id.txt_add_end:
                // Each tap starts a new picker task; picking again for the same side overwrites
                // the earlier county.
                AddressInitTask initTask = new AddressInitTask(activity);
                initTask.setOnAddressResultListener(new AddressInitTask.OnAddressResultListener() {
                    @Override
                    public void onResult(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county) {
                        // v is the tapped view captured by the listener, so the result goes to the
                        // side that was tapped.
                        if (v == startTxt) {
                            startCounty = county;
                        } else {
                            endCounty = county;
                        }
                        ((TextView) v).setText(county.getAreaName());
                    }
                });
                initTask.execute();
                break;
            case R.id.txt_dialog_confirm:
                // Without both counties the dialog stays open and only a toast appears.
                if (startCounty == null || endCounty == null) {
                    CommonUtil.toast("请选择起点和终点");
                    break;
                }
                // Dismissed before the callback runs, so the callback sees a closed dialog.
                dismiss();
                if (lineInterface != null) lineInterface.getLineData(startCounty, endCounty);
                break;
            // Of the four views registered in the constructor, only cancel reaches here.
            default:
                dismiss();
                break;
        }
    }
}
