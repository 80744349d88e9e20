/*
 * Binds one stop of an ordered address list. The icon and text colour mark whether the stop is the
 * selected one and whether it is the first (loading) stop or a later (unload) stop. For every stop
 * but the last, it geocodes this stop and the next through GeoCodeUtil, and the shared
 * iGeoInterface callback gathers both coordinates in latLngs. Once two coordinates have arrived,
 * it shows the distance between them. A click on the row reports the position to the listener.
 */
package com.pelletia.cn.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.OrderAddressObject;
import com.pelletia.cn.listener.IOrderAddressListener;
import com.pelletia.cn.map.GeoCodeUtil;
import com.pelletia.cn.map.IGeoInterface;
import com.pelletia.cn.util.CommonUtil;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

class OrderAddressHolder extends BaseViewHolder {

    @BindView(R.id.layout_address)
    public LinearLayout addressLayout;
    @BindView(R.id.img_address_load)
    public ImageView addressLoadImg;
    @BindView(R.id.txt_address_city)
    public TextView addressCityTxt;
    @BindView(R.id.txt_address_country)
    public TextView addressCountryTxt;
    @BindView(R.id.layout_address_distance)
    public LinearLayout addressDistanceLayout;
    @BindView(R.id.txt_address_distance)
    public TextView addressDistanceTxt;

    private ArrayList<LatLng> latLngs = new ArrayList<>();

    public OrderAddressHolder(View view){
        super(view);
    }

    /**
     * checkPos is the selected index. Example: with checkPos 2, stop 2 gets the unload-checked
     * icon in red, stop 0 the loading icon in white and stop 1 the unload icon in white; with
     * checkPos 0, stop 0 is red with the loading-checked icon.
     */
    public void fillData(ArrayList<OrderAddressObject> datas,final int position,int checkPos,final IOrderAddressListener listener){

        OrderAddressObject object = datas.get(position);
        if (position == checkPos){
            if (checkPos == 0){
                addressLoadImg.setImageResource(R.mipmap.ic_loading_checked);
            }else {
                addressLoadImg.setImageResource(R.mipmap.ic_unload_checked);
            }
            addressCountryTxt.setTextColor(context.getResources().getColor(R.color.red));
            addressCityTxt.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            if (position ==0){
                addressLoadImg.setImageResource(R.mipmap.ic_loading_check);
            }else {
                addressLoadImg.setImageResource(R.mipmap.ic_unload_check);
            }
            addressCountryTxt.setTextColor(context.getResources().getColor(R.color.white));
            addressCityTxt.setTextColor(context.getResources().getColor(R.color.white));
        }

        addressCityTxt.setText(object.getCity());
        addressCountryTxt.setText(object.getCounty());

        // The distance row is not filled here; it appears later, when both geocode results reach
        // the callback.
        setDistance(datas,position);

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemCliclListener(position);
            }
        });

    }

    /**
     * Only a stop with a following stop gets a distance. For a list of three, positions 0 and 1
     * geocode a pair, and position 2 hides its distance row.
     */
    private void setDistance(ArrayList<OrderAddressObject> objects,int position){
        if (position < (objects.size() - 1)){
            // A reused holder drops the coordinates of the stop it showed before.
            latLngs.clear();
            // The query text is county plus street address, with the city passed separately; the
            // next stop is queried the same way below.
            GeoCodeUtil.getInstance().init(objects.get(position).getCity(),
                    objects.get(position).getCounty() + objects.get(position).getAddress(),iGeoInterface);
            GeoCodeUtil.getInstance().init(objects.get(position + 1).getCity(),
                    objects.get(position + 1).getCounty() + objects.get(position + 1).getAddress(),iGeoInterface);
        }else {
            addressDistanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each result is appended in arrival order, and on the second one the distance row is shown. A
     * third result before the next clear leaves the size above two, so no further update happens.
     */
    IGeoInterface iGeoInterface = new IGeoInterface() {
        @Override
        public void getGeoLatLng(LatLng latLng) {
            latLngs.add(latLng);
            if (latLngs.size() == 2){
                addressDistanceLayout.setVisibility(View.VISIBLE);
                String distance = CommonUtil.getDistance(latLngs.get(0),latLngs.get(1));
                // A bare ".0" from getDistance is shown as "0.0KM"; any other value just gets KM
                // appended, so "12.5" becomes "12.5KM".
                addressDistanceTxt.setText(distance.equals(".0") ? "0.0KM":(distance + "KM"));
            }
        }
    };

}
