/*
 * Supplies four fixed cards to an AdapterView from two parallel arrays, icon resource ids and
 * titles, which share indexes. getView inflates item_home_card once per new view and caches its
 * three child views in a CardHolder kept as the view's tag. It then rebinds icon, title and
 * home-image visibility on every call.
 */
package com.pelletia.cn.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RoundImageView;

public class HomeCardAdapter extends BaseAdapter {

    // The fourth card has no image or title; it only shows the home image.
    private int imgId[] = {R.mipmap.ic_card_gps,R.mipmap.ic_card_huoyuan, R.mipmap.ic_card_car, 0};
    private String[] titles = {"导航","货源","帮管车", null};

    public HomeCardAdapter(){

    }
    @Override
    public int getCount() {
        // The count comes from imgId only, so titles must keep the same length or getView indexes
        // past its end.
        return imgId.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the icon resource id as a boxed Integer; index 3 gives 0.
        return imgId[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CardHolder cardHolder;
        if (null == convertView){
            cardHolder = new CardHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card,null);
            cardHolder.cardImg = (RoundImageView)convertView.findViewById(R.id.img_home_card);
            cardHolder.cardTxt = (TextView)convertView.findViewById(R.id.txt_home_card);
            cardHolder.homeImg = (ImageView)convertView.findViewById(R.id.img_home);
            convertView.setTag(cardHolder);
        }else {
            cardHolder = (CardHolder)convertView.getTag();
        }
        // homeImg visibility is decided at every bind, so a reused view follows its position: only
        // index 3 shows it.
        if (position == 3){
            cardHolder.homeImg.setVisibility(View.VISIBLE);
        }else {
            cardHolder.homeImg.setVisibility(View.GONE);
        }
        cardHolder.cardImg.setImageResource(imgId[position]);
        cardHolder.cardTxt.setText(titles[position]);

        return convertView;
    }

    /**
     * Holds the looked-up child views so that a recycled convertView skips findViewById.
     */
    class CardHolder{
        RoundImageView cardImg;
        TextView cardTxt;
        ImageView homeImg;
    }
}
