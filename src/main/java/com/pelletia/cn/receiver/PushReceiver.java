package com.pelletia.cn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelletia.cn.ui.actiivty.order.OrderActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.SharePrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Push broadcasts: the registration id is kept under "registid" for MainActivity to send; a
 * message whose extras carry an orderId opens the order offer.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SharePrefUtil.saveString(context, "registid", bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (CommonUtil.isEmpty(extras)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(extras);
                String orderId = json.optString("orderId");
                if (!CommonUtil.isEmpty(orderId)) {
                    // An offer is spoken unless the push says otherwise; its alert defaults to the message text.
                    Intent order = new Intent(context, OrderActivity.class);
                    order.putExtra("orderId", orderId);
                    order.putExtra("type", json.optString("type", "0"));
                    order.putExtra("alert", json.optString("alert", bundle.getString(JPushInterface.EXTRA_MESSAGE)));
                    order.putExtra("speech", json.optBoolean("speech", true));
                    order.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(order);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
