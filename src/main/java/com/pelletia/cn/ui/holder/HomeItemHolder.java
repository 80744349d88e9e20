/*
 * Fills one order row of a home list from an OrderObject: the relative creation time, tag badges,
 * price, shipper name, route, goods details and a round avatar. It then wires taps on the card and
 * on the reject, close and delete actions to a shared listener. fillData runs on every bind and
 * hides the badges, top marker and close action before deciding on them. Whether the close action
 * appears for an assigned order depends on the isShow flag and on order ids kept in shared
 * preferences under "close_speech".
 */
package com.pelletia.cn.ui.holder;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.OrderObject;
import com.pelletia.cn.listener.ISuppliClickListener;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.RelativeDateFormat;
import com.pelletia.cn.utils.SharePrefUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Date;
import java.util.List;

public class HomeItemHolder extends BaseViewHolder {
    @BindView(R.id.card_home)
    public CardView homeCard;
    @BindView(R.id.img_order_top)
    public ImageView orderTopImg;
    @BindView(R.id.txt_order_time)
    public TextView timeTxt;
    @BindView(R.id.img_order_type1)
    public ImageView orderType1Img;
    @BindView(R.id.img_order_type2)
    public ImageView orderType2Img;
    @BindView(R.id.img_order_type3)
    public ImageView orderType3Img;
    @BindView(R.id.txt_order_price)
    public TextView priceTxt;
    @BindView(R.id.img_order_avatar)
    public ImageView avatarImg;
    @BindView(R.id.txt_order_nickname)
    public TextView nicknameTxt;
    @BindView(R.id.txt_order_start_city)
    public TextView startCityTxt;
    @BindView(R.id.txt_order_start_region)
    public TextView startRegionTxt;
    @BindView(R.id.txt_order_end_city)
    public TextView endCityTxt;
    @BindView(R.id.txt_order_end_region)
    public TextView endRegionTxt;
    @BindView(R.id.txt_order_date)
    public TextView dateTxt;
    @BindView(R.id.txt_order_type)
    public TextView typeTxt;
    @BindView(R.id.txt_order_weight)
    public TextView weightTxt;
    @BindView(R.id.txt_order_size)
    public TextView sizeTxt;
    @BindView(R.id.txt_order_reject)
    public TextView rejectTxt;
    @BindView(R.id.txt_order_close)
    public TextView closeTxt;
    @BindView(R.id.txt_order_delete)
    public TextView deleteTxt;

    public HomeItemHolder(View view) {
        super(view);
    }

    /**
     * isShow only matters for orders tagged "指派订单": true lets the close action appear, and false
     * keeps it hidden.
     */
    public void fillData(final OrderObject object, final ISuppliClickListener listener, boolean isShow){
        Date date = CommonUtil.getDate(object.getCreatetime());
        // This relative time is blanked again below when the order carries the "指派订单" tag.
        timeTxt.setText(RelativeDateFormat.format(date));
        // Tags are matched by exact string, and unknown tags are ignored. Every badge, the top
        // marker and the close action are hidden first, so a reused row shows only this order's.
        closeTxt.setVisibility(View.GONE);
        orderTopImg.setVisibility(View.GONE);
        orderType1Img.setVisibility(View.GONE);
        orderType2Img.setVisibility(View.GONE);
        orderType3Img.setVisibility(View.GONE);
        if(!CommonUtil.isEmpty(object.getTag())){
            List<String> tag = CommonUtil.stringToList(object.getTag());
            // Tags are checked one by one, so an order with several known tags shows several
            // badges, and a repeated tag just sets the same state again.
            for (int i = 0; i < tag.size(); i++){
                if(tag.get(i).equals("一车多卸")){
                    orderType1Img.setVisibility(View.VISIBLE);
                }else if(tag.get(i).equals("指派订单")){
                    orderType2Img.setVisibility(View.VISIBLE);
                    orderTopImg.setVisibility(View.VISIBLE);
                    timeTxt.setText("");
                    if(isShow){
                        String orderIds = SharePrefUtil.getString(context, "close_speech", "");
                        if(CommonUtil.isEmpty(orderIds)){
                            closeTxt.setVisibility(View.VISIBLE);
                        }else {
                            // With a non-empty id list, the action starts visible and is hidden as
                            // soon as one stored id equals this order's id; once hidden, later ids
                            // cannot show it again.
                            closeTxt.setVisibility(View.VISIBLE);
                            List<String> ids = CommonUtil.stringToList(orderIds);
                            for (int j = 0; j < ids.size(); j++){
                                if(ids.get(j).equals(object.getOrderid())){
                                    closeTxt.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else{
                        closeTxt.setVisibility(View.GONE);
                    }
                }else if(tag.get(i).equals("优势路线")){
                    orderType3Img.setVisibility(View.VISIBLE);
                }
            }
        }
        // With an empty fee, the price view is cleared.
        if(!CommonUtil.isEmpty(object.getFee())){
            priceTxt.setText("¥ " + object.getFee());
        }else{
            priceTxt.setText("");
        }
        nicknameTxt.setText(object.getConsignor());
        List<String> originList = CommonUtil.stringToList(object.getOrigin());
        // The origin string must split into at least three entries: entry 1 is shown as the city
        // and entry 2 as the region, while entry 0 is not displayed. With fewer entries, get
        // throws IndexOutOfBoundsException.
        startCityTxt.setText(originList.get(1));
        startRegionTxt.setText(originList.get(2));
        List<String> endList = CommonUtil.stringToList(object.getDestination());
        // The destination follows the same three-entry rule.
        endCityTxt.setText(endList.get(1));
        endRegionTxt.setText(endList.get(2));
        dateTxt.setText(object.getLoadingtime() + "之前到达装货地点");
        typeTxt.setText(object.getGoodsType());
        weightTxt.setText(object.getGoodsWeight());
        sizeTxt.setText(object.getGoodsVolume());

        // The avatar path is appended to a fixed host, decoded as a bitmap and center-cropped. The
        // target below replaces Glide's default setter so the result is drawn as a circle.
        Glide.with(context).load("https://www.sample-host.example" + object.getHeadimage()).asBitmap().centerCrop().into(new BitmapImageViewTarget(avatarImg){
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                avatarImg.setImageDrawable(circularBitmapDrawable);
            }
        });

        homeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card tap checks for a null listener.
                if (listener != null) {
                    listener.orderClick(object);
                }
            }
        });

        rejectTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reject, close and delete handlers call the listener without a null check, so
                // those taps need a non-null listener.
                listener.rejectClick(object);
            }
        });


        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeClick(object);
                // The close action hides itself right after the callback; on a later bind it is
                // shown or hidden again by the isShow and "close_speech" rules above.
                closeTxt.setVisibility(View.GONE);
            }
        });

        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteClick(object);
            }
        });
    }
}
