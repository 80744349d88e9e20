/*
 * Fills one preferred-route row by splitting the route name into start and end labels. Taps on the
 * row are passed to the listener together with the bound item.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.AdvantageObject;
import com.pelletia.cn.listener.IRecycelrViewItemListener;

public class AdvantageLineHolder extends BaseViewHolder{

    @BindView(R.id.layout_line)
    public LinearLayout lineLayout;
    @BindView(R.id.txt_line_start)
    public TextView lineStartTxt;
    @BindView(R.id.txt_line_end)
    public TextView lineEndTxt;

    public AdvantageLineHolder(View itemView) {
        super(itemView);
    }

    public void fillData(final AdvantageObject object, final IRecycelrViewItemListener listener){
        String routeName = object.getRouteName();
        // The name is split at the first dash only. "Beijing-Shanghai" gives position 7, "Beijing"
        // and "Shanghai", and "A-B-C" gives start "A" and end "B-C".
        int position = routeName.indexOf("-");
        String start = routeName.substring(0,position);
        String end = routeName.substring(position + 1,routeName.length());
        lineStartTxt.setText(start);
        lineEndTxt.setText(end);
        // The listener is set again on every bind, so a recycled row reports its current item.
        lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(object);
            }
        });
    }
}
