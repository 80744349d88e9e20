/*
 * Draws one stop in an order's route list. Position 0 is drawn as the loading stop with a red dot;
 * every later stop is drawn as an unloading stop with a green dot. The connector lines above and
 * below are shown or hidden so the chain has no loose ends. The address is built from city, county
 * and street.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.OrderDetailObject;

public class GrabOrderHolder extends BaseViewHolder {

    @BindView(R.id.img_order_load)
    public ImageView orderLoadImg;
    @BindView(R.id.txt_line1)
    public TextView line1Txt;
    @BindView(R.id.txt_line2)
    public TextView line2Txt;
    @BindView(R.id.img_load)
    public ImageView loadImg;
    @BindView(R.id.txt_order_address)
    public TextView orderAddressTxt;

    public GrabOrderHolder(View itemView) {
        super(itemView);
    }

    public void fillData(OrderDetailObject object, int position, int count){
        // With count 3, position 0 hides the top line. Position 1 shows both lines, and position 2
        // hides the bottom line. With count 1, only the first branch runs, so its bottom line
        // stays visible.
        if (position == 0) {
            orderLoadImg.setImageResource(R.mipmap.ic_loading_check);
            line1Txt.setVisibility(View.INVISIBLE);
            line2Txt.setVisibility(View.VISIBLE);
            loadImg.setImageResource(R.drawable.bg_cricle_red);
        } else {
            orderLoadImg.setImageResource(R.mipmap.ic_unload_check);
            line1Txt.setVisibility(View.VISIBLE);
            loadImg.setImageResource(R.drawable.bg_cricle_green);
            if (position == count - 1) {
                line2Txt.setVisibility(View.INVISIBLE);
            } else {
                line2Txt.setVisibility(View.VISIBLE);
            }
        }
        // The parts are joined with no separator, so their own text must hold any spacing.
        orderAddressTxt.setText(object.getCity() + object.getCounty() + object.getAddress());
    }
}
