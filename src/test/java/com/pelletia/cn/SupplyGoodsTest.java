/*
 * Tests of the supply-goods list: filtering by a start or end county picked in the address picker,
 * clearing the filter, rejecting and deleting rows, and opening a row's detail. After each change
 * the helpers wait for the adapter to reach an expected row count. Rows are then read back as
 * "start-end" strings.
 */
package com.pelletia.cn;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.pelletia.cn.picker.AddressPicker;
import com.pelletia.cn.ui.actiivty.home.SupplyGoodsActivity;
import com.pelletia.cn.ui.actiivty.order.OrderDetailActivity;
import com.pelletia.cn.ui.holder.HomeItemHolder;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The 2000dp-tall screen lets the RecyclerView lay out every row, since
 * findViewHolderForAdapterPosition gives null for rows that are not laid out and row() would then
 * fail.
 */
@Config(qualifiers = "w360dp-h2000dp-normal")
public class SupplyGoodsTest extends ScreenTestBase {
    /**
     * Screen under test, set by openSupply and read by the other helpers.
     */
    private SupplyGoodsActivity supply;

    /**
     * Rows are loaded after the screen opens, so the helper waits until the adapter holds the
     * expected count.
     */
    private void openSupply(int rows) {
        supply = open(SupplyGoodsActivity.class);
        waitFor(() -> supply.supplyList.getAdapter().getItemCount() == rows);
    }

    private HomeItemHolder row(int position) {
        return (HomeItemHolder) supply.supplyList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds e.g. "[A-B, C-D]", since List.toString wraps the elements in brackets and joins them
     * with ", ".
     */
    private String routes() {
        List<String> routes = new ArrayList<>();
        for (int i = 0; i < supply.supplyList.getAdapter().getItemCount(); i++) {
            routes.add(row(i).startRegionTxt.getText() + "-" + row(i).endRegionTxt.getText());
        }
        return routes.toString();
    }

    /**
     * Clicks the start or end layout and waits until an AddressPicker is showing. It then clicks
     * the county at the given position, passing the position as the id too, confirms, and waits
     * for the filtered count.
     */
    private void pickCounty(int layout, int county, int rows) {
        click(supply.findViewById(layout));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddressPicker && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(R.id.list_picker_county)).performItemClick(null, county, county);
        click(picker.findViewById(R.id.txt_picker_confirm));
        waitFor(() -> supply.supplyList.getAdapter().getItemCount() == rows);
    }

    @Test
    public void filtersByPickedStartAndEndCountyAndClearShowsAll() {
        signIn();
        openSupply(4);
        assertEquals("[历下区-黄岛区, 市中区-朝阳区, 张店区-长安区, 路南区-槐荫区]", routes());
        // County position 1 is the start of the second route, so only that route remains.
        pickCounty(R.id.layout_supply_start, 1, 1);
        assertEquals("市中区", supply.supplyStartTxt.getText().toString());
        assertEquals("[市中区-朝阳区]", routes());
        click(supply.findViewById(R.id.txt_supply_clear));
        waitFor(() -> supply.supplyList.getAdapter().getItemCount() == 4);
        assertEquals("出发地", supply.supplyStartTxt.getText().toString());
        pickCounty(R.id.layout_supply_end, 2, 1);
        assertEquals("槐荫区", supply.supplyEndTxt.getText().toString());
        assertEquals("[路南区-槐荫区]", routes());
    }

    @Test
    public void rejectDropsLocallyDeleteIsKeptAndARowOpensTheDetail() {
        signIn();
        openSupply(4);
        // Reject removes row 0 (the first route) only on this device. The next click deletes the
        // new row 0 (the second route) through the server, leaving two rows.
        click(row(0).rejectTxt);
        click(row(0).deleteTxt);
        waitForToast("此订单已再不对您显示");
        assertEquals("[张店区-长安区, 路南区-槐荫区]", routes());
        // Row 1 is now the fourth route, whose order id is 4.
        click(row(1).homeCard);
        Intent detail = startedIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("orderid"));
        assertEquals("0", detail.getStringExtra("type"));
        // Reloading brings the rejected route back, but the deleted one stays gone: three rows.
        openSupply(3);
        assertEquals("[历下区-黄岛区, 张店区-长安区, 路南区-槐荫区]", routes());
    }
}
