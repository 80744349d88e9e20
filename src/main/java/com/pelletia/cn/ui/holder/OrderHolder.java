/*
 * Fills one reused order card in a list from an order record. It covers finished or in-progress
 * status, tag badges, fee, consignor, origin and destination, goods details, a circular avatar,
 * and a card click that hands the order back to the caller. The view fields are injected by
 * OrderHolder_ViewBinding before fillData can run. fillData sets or resets every view it touches
 * on each call, so a recycled card never keeps values from its previous order. The context used
 * for colours, resources and Glide is inherited from BaseViewHolder.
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
import com.pelletia.cn.listener.IRecycelrViewItemListener;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.RelativeDateFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Date;
import java.util.List;

/**
 * recyclerview中订单item的holder
 */

public class OrderHolder extends BaseViewHolder {

    @BindView(R.id.img_order_finish)//已完成标识
    public ImageView orderFinishImg;

    @BindView(R.id.txt_order_time)//时间
    public TextView timeTxt;

    @BindView(R.id.img_order_type1)//类型1标识
    public ImageView orderType1Img;

    @BindView(R.id.img_order_type2)//类型2标识
    public ImageView orderType2Img;

    @BindView(R.id.img_order_type3)//类型3标识
    public ImageView orderType3Img;

    @BindView(R.id.txt_order_price)//运费
    public TextView priceTxt;

    @BindView(R.id.img_order_avatar)//发货人头像
    public ImageView avatarImg;

    @BindView(R.id.txt_order_nickname)//发货人昵称
    public TextView nicknameTxt;

    @BindView(R.id.txt_order_start_city)//起始城市
    public TextView startCityTxt;

    @BindView(R.id.txt_order_start_region)//起始乡镇
    public TextView startRegionTxt;

    @BindView(R.id.txt_order_end_city)//到达城市
    public TextView endCityTxt;

    @BindView(R.id.txt_order_end_region)//到达乡镇
    public TextView endRegionTxt;

    @BindView(R.id.txt_order_date)//装货日期
    public TextView dateTxt;

    @BindView(R.id.txt_order_type)//货物类型
    public TextView typeTxt;

    @BindView(R.id.txt_order_weight)//货物重量
    public TextView weightTxt;

    @BindView(R.id.txt_order_size)//货物体积
    public TextView sizeTxt;

    @BindView(R.id.card_home)//卡片
    public CardView homeCard;

    public OrderHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the given order and listener. getStatus() must not be null, because equals is called
     * on it directly. Origin and destination must each split into at least three parts.
     */
    public void fillData(final OrderObject orderObject, final IRecycelrViewItemListener listener) {

        // Only the exact, case-sensitive string "finish" counts as done. Any other status, for
        // example "ongoing", takes the else branch and shows the in-progress text in red instead
        // of a time.
        if (orderObject.getStatus().equals("finish")) {
            orderFinishImg.setVisibility(View.VISIBLE);
            // The loading time string is parsed by CommonUtil.getDate and then shown as a time
            // relative to now.
            Date date = CommonUtil.getDate(orderObject.getLoadingtime());
            timeTxt.setText(RelativeDateFormat.format(date));
            timeTxt.setTextColor(context.getResources().getColor(R.color.C3));
            // dateTxt is hidden in both branches, so the loading date never appears on this card.
            dateTxt.setVisibility(View.GONE);
        } else {
            orderFinishImg.setVisibility(View.GONE);
            timeTxt.setText("进行中");
            timeTxt.setTextColor(context.getResources().getColor(R.color.red));
            dateTxt.setVisibility(View.GONE);
        }

        if (!CommonUtil.isEmpty(orderObject.getTag())) {

            // 复用的item先隐藏全部标识，再按标签显示
            orderType1Img.setVisibility(View.GONE);
            orderType2Img.setVisibility(View.GONE);
            orderType3Img.setVisibility(View.GONE);
            // Tags are matched by exact text and unknown tags are ignored. For example, the tags
            // "指派订单" and "优势路线" show badges 2 and 3 while badge 1 stays hidden. A repeated tag
            // just sets the same badge visible again.
            List<String> list = CommonUtil.stringToList(orderObject.getTag());
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).equals("一车多卸")) {
                    orderType1Img.setVisibility(View.VISIBLE);
                } else if (list.get(j).equals("指派订单")) {
                    orderType2Img.setVisibility(View.VISIBLE);
                } else if (list.get(j).equals("优势路线")) {
                    orderType3Img.setVisibility(View.VISIBLE);
                }

            }

        } else {
            // With no tags, all three badges are hidden explicitly so a recycled card cannot keep
            // badges from an earlier order.
            orderType1Img.setVisibility(View.GONE);
            orderType2Img.setVisibility(View.GONE);
            orderType3Img.setVisibility(View.GONE);
        }

        // A fee of "1200" shows as "¥ 1200". An empty fee clears the text instead of leaving the
        // previous card's price.
        if (!CommonUtil.isEmpty(orderObject.getFee())) {
            priceTxt.setText("¥ " + orderObject.getFee());
        } else {
            priceTxt.setText("");
        }

        nicknameTxt.setText(orderObject.getConsignor());

        // Origin must split into at least three parts: index 1 is the city and index 2 the region.
        // Fewer parts throw IndexOutOfBoundsException.
        List<String> originList = CommonUtil.stringToList(orderObject.getOrigin());

        startCityTxt.setText(originList.get(1));
        startRegionTxt.setText(originList.get(2));

        // The destination follows the same rule as the origin: index 1 is the city, index 2 the
        // region, and fewer than three parts throw.
        List<String> endList = CommonUtil.stringToList(orderObject.getDestination());


        endCityTxt.setText(endList.get(1));
        endRegionTxt.setText(endList.get(2));

        typeTxt.setText(orderObject.getGoodsType());
        weightTxt.setText(orderObject.getGoodsWeight());
        sizeTxt.setText(orderObject.getGoodsVolume());

        // The avatar URL is a fixed host prefix joined to the order's image path. asBitmap makes
        // Glide deliver a Bitmap to setResource so it can be rounded.
        Glide.with(context).load("https://www.freight-app.example" + orderObject.getHeadimage())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(avatarImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded bitmap is wrapped in a circular drawable and set in place of
                        // the plain square image.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        avatarImg.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The click listener is replaced on every bind, so a tap always reports the order from the
        // latest fillData call.
        homeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(orderObject);
            }
        });
    }
}
