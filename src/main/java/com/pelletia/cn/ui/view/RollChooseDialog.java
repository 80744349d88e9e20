/*
 * Fills a ListView in a title-less dialog with the given strings, one platform simple row each,
 * and shows it at once. A tap closes the dialog before the tapped row's index goes to the listener
 * set later through setChooseListener.
 */
package com.pelletia.cn.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelletia.cn.R;

/**
 * A list of choices; tapping one hands its index to the listener and closes. Shows itself when
 * built.
 */
public class RollChooseDialog extends Dialog {
    private IRollChooseListener listener;

    public RollChooseDialog(Context context, String[] strings) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_roll_choose);
        ListView listView = (ListView) findViewById(R.id.list_dialog_choose);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, strings));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The adapter keeps the array's order, so the index matches the position in the
                // strings passed to the constructor. With no listener, a tap only closes the
                // dialog.
                if (listener != null) listener.getChoose(position);
            }
        });
        show();
    }

    public void setChooseListener(IRollChooseListener listener) {
        this.listener = listener;
    }

    public interface IRollChooseListener {
        void getChoose(int position);
    }
}
