/*
 * Shows one order offer with a 30-second countdown to grab it. getBundleExtras fills orderId,
 * type, alert and speech from the extras, and processLogic reads them. processLogic may speak the
 * alert, requests the order detail when both id and type are present and the device is online, and
 * starts the timer. The timer rewrites the grab button label each second and closes the screen
 * when it runs out. Grabbing sends an "accept" operation; success shows a toast and closes, and
 * any failure goes to loadFail, which also closes.
 */
package com.pelletia.cn.ui.actiivty.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LoadingObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.OrderDetailObject;
import com.pelletia.cn.interfaces.ITextSpeechInterface;
import com.pelletia.cn.presenter.OrderDetailPresenter;
import com.pelletia.cn.ui.adapter.GrabOrderAdapter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.TextSpeechUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IOrderDetailView;

import java.util.ArrayList;

public class OrderActivity extends BaseMvpActivity<OrderDetailPresenter> implements IOrderDetailView
{
    @BindView(R.id.txt_order_time)
    public TextView orderTimeTxt;
    @BindView(R.id.txt_order_load)
    public TextView orderLoadTxt;
    @BindView(R.id.txt_order_type)
    public TextView orderTypeTxt;
    @BindView(R.id.txt_order_price)
    public TextView orderPriceTxt;
    @BindView(R.id.txt_order_distance)
    public TextView orderDistanceTxt;
    @BindView(R.id.list_order)
    public RecyclerView orderList;
    @BindView(R.id.btn_order_grab)
    public Button orderGrabBtn;
    private GrabOrderAdapter adapter = new GrabOrderAdapter();
    private String orderId, type, alert;
    private boolean speech;
    private TextSpeechUtil textSpeechUtil = TextSpeechUtil.getInstance();
    /**
     * 30000 ms in 1000 ms ticks. Integer division truncates, so 29500 ms left shows 29s.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            orderGrabBtn.setText("抢单（" + millisUntilFinished / 1000 + "s）");
        }

        @Override
        public void onFinish()
        {
            // An offer that is not grabbed in 30 s closes on its own.
            finish();
        }
    };

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState)
    {
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setAdapter(adapter);

        // speech stays false unless the extras set it.
        if (speech)
            textSpeech();

        if (!CommonUtil.isEmpty(orderId) & !(CommonUtil.isEmpty(type)))
            if (NetworkUtil.isConnected(this))
            {

                mvpPresenter.reqOrderDetail(orderId, type);
            } else
                CommonUtil.toast(getString(R.string.net_error_header));

        // The countdown starts even when no detail was requested, because of missing id or type or
        // no network.
        timer.start();
    }

    private void textSpeech()
    {
        // Spoken alerts are on by default when the preference was never saved. Notice 19 is posted
        // after speech completes, and notice 17 is posted at once when speech is off.
        boolean textSpeech = SharePrefUtil.getBoolean(this, "textSpeech", true);
        if (textSpeech)
        {
            textSpeechUtil.init(this, alert);
            textSpeechUtil.onTextComplete(new ITextSpeechInterface()
            {
                @Override
                public void onCompleted()
                {
                    post(new Notice(19));
                }
            });
        } else
        {
            post(new Notice(17));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        // Each key is optional, and an absent key leaves its field null or false.
        if (extras.containsKey("orderId"))
            orderId = extras.getString("orderId");
        if (extras.containsKey("type"))
            type = extras.getString("type");
        if (extras.containsKey("alert"))
            alert = extras.getString("alert");
        if (extras.containsKey("speech"))
            speech = extras.getBoolean("speech");
    }

    @OnClick({R.id.img_order_close,
            R.id.btn_order_grab})
    public void toClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_order_close:
                finish();
                break;
            case R.id.btn_order_grab:
                // Accepts with the current orderId and no other guard; the reply reaches
                // operateSuccess or loadFail.
                mvpPresenter.operate(orderId, "accept", "");
                break;
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter()
    {
        return mvpPresenter = new OrderDetailPresenter(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling stops later ticks from touching views and stops onFinish from calling finish
        // on a destroyed activity.
        timer.cancel();
    }

    @Override
    public void loadFail(String msg)
    {
        // A failure of either the detail request or the accept closes the offer.
        CommonUtil.toast(msg);
        finish();
    }

    @Override
    public void loadSuccess(OrderDetailObject response)
    {
        orderTimeTxt.setText(response.getCreatetime());
        LoadingObject[] unloadingInfo = response.getUnloadingInfo();
        // The label embeds the count of unloading entries.
        orderLoadTxt.setText("一装" + unloadingInfo.length + "卸");
        orderTypeTxt.setText(response.getGoodsType());
        // With no fee, the price view keeps its layout text.
        if (!CommonUtil.isEmpty(response.getFee()))
            orderPriceTxt.setText("¥ " + response.getFee());
        orderDistanceTxt.setText("163KM");

        // The first row is the order's own city, county and address, then one row per unloading
        // entry in array order; 2 entries give 3 rows.
        ArrayList<OrderDetailObject> data = new ArrayList<>();
        OrderDetailObject object = new OrderDetailObject();
        object.setCity(response.getCity());
        object.setCounty(response.getCounty());
        object.setAddress(response.getAddress());
        data.add(object);
        for (int i = 0; i < unloadingInfo.length; i++)
        {
            OrderDetailObject unloadingAddress = new OrderDetailObject();
            LoadingObject loadingObject = unloadingInfo[i];
            unloadingAddress.setCounty(loadingObject.getCounty());
            unloadingAddress.setCity(loadingObject.getCity());
            unloadingAddress.setAddress(loadingObject.getAddress());
            data.add(unloadingAddress);
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void operateSuccess(String operate)
    {

        CommonUtil.toast("接单成功，请去订单页面查看具体数据");
        finish();
    }
}
