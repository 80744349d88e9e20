/*
 * Checks OrderDetailActivity opened with "orderid" and "type" extras, where type "0" shows an
 * offer to accept and type "1" an order already taken. detail waits until the stop strip has rows
 * or the screen finishes, so tests can check either outcome. stop idles and returns a stop's
 * clickable layout, and tapAndWait clears earlier toasts before tapping so the awaited toast is
 * the new one. The tests cover the offer, loading and unloading stop by stop, completion,
 * cancelling, refused steps, opening offline and navigating to a chosen stop.
 */
package com.pelletia.cn;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.pelletia.cn.map.BNDemoGuideActivity;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends ScreenTestBase {

    private OrderDetailActivity detail(String orderid, String type) {
        Bundle extras = new Bundle();
        extras.putString("orderid", orderid);
        extras.putString("type", type);
        OrderDetailActivity screen = open(OrderDetailActivity.class, extras);
        // Finishing counts as done so refused or unknown orders do not hang the wait.
        waitFor(() -> screen.orderAddressList.getChildCount() > 0 || screen.isFinishing());
        return screen;
    }

    private static View stop(OrderDetailActivity screen, int position) {
        idle();
        return screen.orderAddressList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_address);
    }

    private static String text(View stop, int id) {
        return ((TextView) stop.findViewById(id)).getText().toString();
    }

    private void tapAndWait(View view, String toast) {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    @Test
    public void offerShowsTheStopsAndAcceptsTheOrder() {
        signIn();
        OrderDetailActivity screen = detail("1", "0");
        assertEquals(3, screen.orderAddressList.getAdapter().getItemCount());
        assertEquals("济南市", text(stop(screen, 0), R.id.txt_address_city));
        assertEquals("市南区", text(stop(screen, 1), R.id.txt_address_country));
        assertEquals("一装2卸", screen.orderLoadTxt.getText().toString());
        assertEquals("发货方", screen.orderIntroTxt.getText().toString());
        assertEquals("¥ 3200", screen.orderPriceTxt.getText().toString());
        assertEquals("济南市历下区经十路88号", screen.orderAddressTxt.getText().toString());
        assertEquals("接单", screen.orderAccecpTxt.getText().toString());
        // For an offer the address row stays hidden.
        assertEquals(View.GONE, screen.orderAddressLayout.getVisibility());
        RecyclerView.Adapter strip = screen.orderAddressList.getAdapter();
        // A holder created and bound by hand checks reuse: rebinding it from stop 0 to stop 1 must
        // replace 307.4KM with 0.0KM rather than keep the old distance.
        RecyclerView.ViewHolder reused = strip.createViewHolder(screen.orderAddressList, 0);
        TextView distance = (TextView) reused.itemView.findViewById(R.id.txt_address_distance);
        strip.bindViewHolder(reused, 0);
        waitFor(() -> "307.4KM".contentEquals(distance.getText()));
        strip.bindViewHolder(reused, 1);
        waitFor(() -> "0.0KM".contentEquals(distance.getText()));

        // Choosing the third stop switches the party shown to the unloading side with its address
        // and hides the price.
        click(stop(screen, 2));
        assertEquals("卸货方", screen.orderIntroTxt.getText().toString());
        assertEquals("青岛市黄岛区长江西路5号", screen.orderAddressTxt.getText().toString());
        assertEquals(View.GONE, screen.orderPriceLayout.getVisibility());
        click(screen.findViewById(R.id.layout_order_connect));
        // An offer not yet taken cannot be contacted; the tap only toasts.
        assertEquals("您未接取此订单，无法联系对方", toast());

        // Refusing an offer just closes that screen; accepting order 1 closes this one, and
        // opening it as type "1" then offers cancel.
        OrderDetailActivity other = detail("2", "0");
        click(other.orderRefuseTxt);
        assertTrue(other.isFinishing());
        tapAndWait(screen.orderAccecpTxt, "接单成功");
        assertTrue(screen.isFinishing());
        assertEquals("取消", detail("1", "1").orderRefuseTxt.getText().toString());
    }

    @Test
    public void myOrderIsLoadedUnloadedStopByStopAndFinished() {
        signIn();
        OrderDetailActivity screen = detail("5", "1");
        // Opening a taken order shows a hint dialog about tapping an address to navigate.
        assertEquals("点击地址开始导航", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_content)).getText());
        assertEquals("取消", screen.orderRefuseTxt.getText().toString());
        click(screen.findViewById(R.id.layout_order_connect));
        assertEquals("tel:13700000005", startedIntent().getData().toString());

        // Each tap advances one step: loading at the first stop, then unloading stop by stop as
        // the address moves to the next; after the last unload the button offers completion, which
        // closes the screen and hides the button when reopened.
        tapAndWait(screen.orderAccecpTxt, "装货成功");
        assertEquals(View.GONE, screen.orderRefuseTxt.getVisibility());
        assertEquals("淄博市淄川区松龄路4号", screen.orderAddressTxt.getText().toString());
        assertEquals("卸货", screen.orderAccecpTxt.getText().toString());
        tapAndWait(screen.orderAccecpTxt, "卸货成功");
        assertEquals("保定市竞秀区朝阳北大街8号", screen.orderAddressTxt.getText().toString());
        // The contact follows the current stop, so the number differs from the first dial.
        click(screen.findViewById(R.id.layout_order_connect));
        assertEquals("tel:13700000052", startedIntent().getData().toString());
        tapAndWait(screen.orderAccecpTxt, "卸货成功");
        assertEquals("运输完成", screen.orderAccecpTxt.getText().toString());
        tapAndWait(screen.orderAccecpTxt, "订单已完成");
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, detail("5", "1").orderAccecpTxt.getVisibility());
    }

    @Test
    public void withoutItsTypeOrANetworkTheDetailOpensAndDialsNobody() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("orderid", "5");
        // Without a type the screen still opens and is not finished.
        assertFalse(open(OrderDetailActivity.class, extras).isFinishing());
        // Offline the load fails with the network error toast, and the dial button then starts no
        // intent.
        offline();
        extras.putString("type", "1");
        OrderDetailActivity screen = open(OrderDetailActivity.class, extras);
        assertEquals(app().getString(R.string.net_error_header), toast());
        click(screen.findViewById(R.id.layout_order_connect));
        assertNull(startedIntent());
    }

    @Test
    public void cancellingReturnsTheOrderToTheOffers() {
        signIn();
        OrderDetailActivity screen = detail("5", "1");
        tapAndWait(screen.orderRefuseTxt, "取消订单成功");
        assertTrue(screen.isFinishing());
        // Cancelling puts the same order back among the offers, shown with accept.
        assertEquals("接单", detail("5", "0").orderAccecpTxt.getText().toString());
    }

    @Test
    public void workflowRefusesWrongTransitionsAndTheScreenShowsWhy() {
        signIn();
        OrderDetailActivity screen = detail("5", "1");
        tapAndWait(screen.orderAccecpTxt, "装货成功");
        // Choosing the last stop skips the middle one; unloading there works, but completing is
        // refused with a toast that a stop is still loaded, and the screen closes.
        click(stop(screen, 2));
        tapAndWait(screen.orderAccecpTxt, "卸货成功");
        assertEquals("运输完成", screen.orderAccecpTxt.getText().toString());
        tapAndWait(screen.orderAccecpTxt, "还有地点未卸货");
        assertTrue(screen.isFinishing());

        // Order 8 is held by another driver: accepting it toasts so, and opening it as one's own
        // closes the screen with a not-yours toast.
        tapAndWait(detail("8", "0").orderAccecpTxt, "该订单已被接取");
        assertTrue(detail("8", "1").isFinishing());
        assertEquals("该订单不属于您", toast());
    }

    @Test
    public void addressRowNavigatesToTheChosenStop() {
        signIn();
        // A stored starting position is saved before opening, for the route that the address row
        // starts.
        SharePrefUtil.saveString(app(), "locationLatLng", "{\"latitude\":36.65,\"longitude\":117.12}");
        OrderDetailActivity screen = detail("6", "1");
        click(stop(screen, 2));
        assertEquals("北京市西城区西直门外大街9号", screen.orderAddressTxt.getText().toString());
        // Tapping the address row starts navigation with the chosen stop as the end.
        click(screen.orderAddressLayout);
        waitForScreen(BNDemoGuideActivity.class);
        LatLng end = startedIntent().getParcelableExtra("end");
        assertEquals(39.915119, end.latitude, 1e-6);
    }
}
