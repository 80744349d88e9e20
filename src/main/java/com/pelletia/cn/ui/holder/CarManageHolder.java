/*
 * Fills one row of the vehicle list. It loads the vehicle photo and sets the plate, length, load
 * and type labels. The status string picks the check mark, its label and an optional status badge.
 * Edit, delete and set-as-order taps each go to their own ICarManageListener method, with the
 * bound item.
 */
package com.pelletia.cn.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseViewHolder;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.listener.ICarManageListener;
import com.pelletia.cn.view.RoundImageView;
import com.bumptech.glide.Glide;

public class CarManageHolder extends BaseViewHolder {

    @BindView(R.id.img_car)
    public RoundImageView carImg;
    @BindView(R.id.txt_car_title)
    public TextView carTitleTxt;
    @BindView(R.id.txt_car_length)
    public TextView carLengthTxt;
    @BindView(R.id.txt_car_weight)
    public TextView carWeightTxt;
    @BindView(R.id.txt_car_type)
    public TextView carTypeTxt;
    @BindView(R.id.layout_car_order)
    public LinearLayout carOrderLayout;
    @BindView(R.id.img_car_choice)
    public ImageView carChoiceImg;
    @BindView(R.id.txt_car_choice)
    public TextView carChoiceTxt;
    @BindView(R.id.txt_car_write)
    public TextView carWriteTxt;
    @BindView(R.id.txt_car_delete)
    public TextView deleteTxt;
    @BindView(R.id.img_car_status)
    public ImageView carStatusImg;

    public CarManageHolder(View itemView) {
        super(itemView);
    }

    public void fillData(final CarObject object, final ICarManageListener listener){
        // The image path is appended to a fixed host prefix; centerCrop fills the round image
        // view.
        Glide.with(context).load("https://www.cargo-demo.example" + object.getImage()).centerCrop().into(carImg);
        //车牌号
        carTitleTxt.setText(object.getNumber());
        carLengthTxt.setText("车辆长度：" + object.getCarLength());
        //额定载重
        carWeightTxt.setText("额定载重：" + object.getRatedLoad());
        //车辆类型
        carTypeTxt.setText("车辆类型：" + object.getCarType());
        //车辆状态
        String status = object.getStatus();
        // "order" shows a filled check with the current-vehicle label and hides the badge. "rest"
        // shows an empty check with the set-as label and hides the badge. Any other status shows
        // the empty check and the badge.
        if (status.equals("order")){
            carChoiceImg.setImageResource(R.mipmap.ic_checked);
            carChoiceTxt.setText("当前接单车辆");
            carStatusImg.setVisibility(View.GONE);
        }else if (status.equals("rest")){
            carChoiceImg.setImageResource(R.mipmap.ic_check);
            carChoiceTxt.setText("设为接单车辆");
            carStatusImg.setVisibility(View.GONE);
        }else {
            carChoiceImg.setImageResource(R.mipmap.ic_check);
            carChoiceTxt.setText("设为接单车辆");
            carStatusImg.setVisibility(View.VISIBLE);
            // Only "refuse" and "wait" choose a badge icon here.
            if (status.equals("refuse")){
                carStatusImg.setImageResource(R.mipmap.ic_car_refuse);
            }else if (status.equals("wait")){
                carStatusImg.setImageResource(R.mipmap.ic_car_wait);
            }
        }

        // All three listeners are reset on each bind, so taps on a recycled row act on the object
        // bound now.
        carWriteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑车辆信息
                listener.onItemWrite(object);
            }
        });
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除车辆
                listener.onItemDelete(object);
            }
        });
        // The order area calls onItemOrder whatever the status is, so the listener decides what
        // happens for a car that is already the order car or still under review.
        carOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemOrder(object);
            }
        });
    }
}
