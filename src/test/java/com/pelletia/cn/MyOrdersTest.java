/*
 * Checks the order page inside MainActivity. orders(count) opens the main screen, selects the
 * order tab, finds the OrderFragment and waits for count rows, or for count 0 until the empty
 * image is in its view; rows treats a list with no adapter as empty. The tests cover tab
 * filtering, paging by scrolling, pulling to see an order grabbed on another screen, refreshing
 * after a cancel in the detail, and leaving the empty state after accepting an offer.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.order.OrderActivity;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.fragment.OrderFragment;
import com.pelletia.cn.ui.holder.OrderHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MyOrdersTest extends ScreenTestBase {

    /**
     * Signs in as the default user, who has three orders.
     */
    private OrderFragment orders() {
        signIn();
        return orders(3);
    }

    private OrderFragment orders(int count) {
        MainActivity main = open(MainActivity.class);
        click(main.orderBtn);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                OrderFragment fragment = (OrderFragment) f;
                // With zero rows an unloaded list and an empty one look alike, so the wait looks
                // for the empty image instead.
                waitFor(() -> count == 0 ? fragment.getView().findViewById(R.id.img_show_empty) != null : rows(fragment) == count);
                return fragment;
            }
        }
        throw new AssertionError("no order page");
    }

    private static int rows(OrderFragment fragment) {
        RecyclerView.Adapter adapter = fragment.orderList.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static OrderHolder row(OrderFragment fragment, int position) {
        // Idling first lets rows added by the last reply get laid out before the holder lookup.
        idle();
        return (OrderHolder) fragment.orderList.findViewHolderForAdapterPosition(position);
    }

    private static void showTab(OrderFragment fragment, int id, int count) {
        click(fragment.getView().findViewById(id));
        waitFor(() -> rows(fragment) == count);
    }

    @Test
    public void tabsFilterMyOrdersAndARowOpensItsDetail() {
        OrderFragment fragment = orders();
        assertEquals("我的订单", fragment.titleTxt.getText().toString());
        assertEquals(3, rows(fragment));
        assertEquals("历下果蔬", row(fragment, 0).nicknameTxt.getText().toString());
        assertEquals("进行中", row(fragment, 0).timeTxt.getText().toString());
        assertEquals("青岛市", row(fragment, 1).startCityTxt.getText().toString());

        showTab(fragment, R.id.btn_order_finish, 1);
        assertEquals("槐荫粮油", row(fragment, 0).nicknameTxt.getText().toString());
        assertEquals("no fee, no price", "", row(fragment, 0).priceTxt.getText().toString());
        showTab(fragment, R.id.btn_order_ing, 2);
        click(row(fragment, 1).homeCard);
        Intent detail = startedIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Type "1" is the value the detail tests use for an order already taken.
        assertEquals("6", detail.getStringExtra("orderid"));
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void eachTabPagesOnAfterAnotherReachedItsEnd() {
        // User 3 has more orders than one page: 20 load first and scrolling to the last row loads
        // the rest, 21 in all.
        UserInfo user = new UserInfo();
        user.setUserid("3");
        app().setUserId("3");
        app().setUserInfo(user);
        OrderFragment fragment = orders(20);
        fragment.orderList.scrollToPosition(19);
        waitFor(() -> rows(fragment) == 21);
        fragment.orderList.scrollToPosition(20);
        idle();
        // After the first tab reached its end, the finished tab still pages from 20 to 21, so each
        // tab keeps its own paging state.
        showTab(fragment, R.id.btn_order_finish, 20);
        fragment.orderList.scrollToPosition(19);
        waitFor(() -> rows(fragment) == 21);
    }

    @Test
    public void pullingShowsAnOrderGrabbedElsewhere() {
        OrderFragment fragment = orders();
        Bundle offer = new Bundle();
        offer.putString("orderId", "2");
        click(open(OrderActivity.class, offer).orderGrabBtn);
        waitForToast("接单成功，请去订单页面查看具体数据");
        // Grabbing on another screen leaves the list at three until a pull refreshes it to four.
        assertEquals(3, rows(fragment));
        pull(fragment.bga);
        waitFor(() -> rows(fragment) == 4);
    }

    @Test
    public void cancellingInTheDetailRefreshesTheList() {
        OrderFragment fragment = orders();
        click(row(fragment, 0).homeCard);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The cancel label appears only once the detail loads; cancelling removes the order, so
        // the list drops to two.
        waitFor(() -> "取消".contentEquals(detail.orderRefuseTxt.getText()));
        click(detail.orderRefuseTxt);
        waitFor(() -> rows(fragment) == 2);
        assertEquals("青岛海运货代", row(fragment, 0).nicknameTxt.getText().toString());
    }

    @Test
    public void emptyListGivesWayToAnOrderAcceptedFromAnOffer() {
        UserInfo user = new UserInfo();
        user.setUserid("2");
        app().setUserId("2");
        app().setUserInfo(user);
        // User 2 starts with no orders, so the empty state is shown.
        OrderFragment fragment = orders(0);
        Bundle offer = new Bundle();
        offer.putString("orderid", "8");
        offer.putString("type", "0");
        OrderDetailActivity detail = open(OrderDetailActivity.class, offer);
        waitFor(() -> "接单".contentEquals(detail.orderAccecpTxt.getText()));
        click(detail.orderAccecpTxt);
        waitFor(() -> rows(fragment) == 1);
        // The refresh layout must be in the view tree again once the list has a row.
        assertNotNull(fragment.bga.getParent());
        assertEquals("保定纺织", row(fragment, 0).nicknameTxt.getText().toString());
    }
}
