/*
 * Drives the advantage-route screen under Robolectric after signing in, checking that one seeded
 * route is listed, that adding builds a route from start and end picks, and that deletion waits
 * for confirmation. count(), row() and route() read the RecyclerView adapter and holders, and
 * route() joins a row's start and end texts as "start-end". pick() taps a field of the add dialog
 * and then works the address picker dialog that field opens. signIn() must run before the screen
 * is opened, since every test reads routes of the signed-in driver.
 */
package com.pelletia.cn;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.cn.ui.actiivty.person.AdvantageLineActivity;
import com.pelletia.cn.ui.holder.AdvantageLineHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdvantageLineTest extends ScreenTestBase {
    private AdvantageLineActivity lines;

    private void openLines() {
        signIn();
        lines = open(AdvantageLineActivity.class);
        // The list fills asynchronously, so the wait holds until the single seeded route has
        // arrived.
        waitFor(() -> count() == 1);
    }

    private int count() {
        return lines.list.getAdapter().getItemCount();
    }

    private AdvantageLineHolder row(int i) {
        return (AdvantageLineHolder) lines.list.findViewHolderForAdapterPosition(i);
    }

    private String route(int i) {
        return row(i).lineStartTxt.getText() + "-" + row(i).lineEndTxt.getText();
    }

    /** Taps a field of the add dialog and picks province, city and county in the address picker. */
    private void pick(TextView field, int... indexes) {
        // The current dialog is kept so the wait below ends only when a new picker dialog appears;
        // without it the add dialog already showing would satisfy the check at once.
        final Dialog before = ShadowDialog.getLatestDialog();
        click(field);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.list_picker_province, R.id.list_picker_city, R.id.list_picker_county};
        // Selects in province, city, county order, so indexes must hold at least three values.
        for (int i = 0; i < 3; i++) {
            ((ListView) picker.findViewById(lists[i])).performItemClick(null, indexes[i], indexes[i]);
        }
        click(picker.findViewById(R.id.txt_picker_confirm));
    }

    @Test
    public void addsARouteOnTopAndDeletesOneAfterConfirming() {
        openLines();
        assertEquals("市中区-朝阳区", route(0));
        click(lines.textTxt);
        Dialog add = ShadowDialog.getLatestDialog();
        TextView start = (TextView) add.findViewById(R.id.txt_add_start);
        // Indexes 0, 0, 0 put 历下区 into the start field, as the assertion below confirms.
        pick(start, 0, 0, 0);
        pick((TextView) add.findViewById(R.id.txt_add_end), 2, 0, 2);
        assertEquals("历下区", start.getText().toString());
        click(add.findViewById(R.id.txt_dialog_confirm));
        waitFor(() -> count() == 2);
        // The new route is inserted at position 0 and pushes the seeded one down to 1.
        assertEquals("历下区-朝阳区", route(0));
        assertEquals("市中区-朝阳区", route(1));
        // Tapping a row only opens a confirmation dialog; its confirm button does the delete.
        click(row(1).lineLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_confirm));
        waitFor(() -> count() == 1);
        assertEquals("历下区-朝阳区", route(0));
    }

    @Test
    public void aRouteAddedAfterAnOfflineStartIsShown() {
        signIn();
        offline();
        lines = open(AdvantageLineActivity.class);
        // With the network down the first load fails and toasts the network-error header, leaving
        // the list empty.
        assertEquals(app().getString(R.string.net_error_header), toast());
        click(lines.textTxt);
        Dialog add = ShadowDialog.getLatestDialog();
        pick((TextView) add.findViewById(R.id.txt_add_start), 0, 0, 0);
        pick((TextView) add.findViewById(R.id.txt_add_end), 2, 0, 2);
        click(add.findViewById(R.id.txt_dialog_confirm));
        // The add still works and becomes the only row once the connection is back.
        waitFor(() -> count() == 1);
        assertEquals("历下区-朝阳区", route(0));
    }

    @Test
    public void incompleteAndRepeatedRoutesAreRefusedAndCancelKeepsTheRoute() {
        openLines();
        click(lines.textTxt);
        Dialog add = ShadowDialog.getLatestDialog();
        // Only the start is picked, so confirming is refused with a toast and the dialog stays
        // open.
        pick((TextView) add.findViewById(R.id.txt_add_start), 0, 0, 1);
        click(add.findViewById(R.id.txt_dialog_confirm));
        assertEquals("请选择起点和终点", toast());
        assertTrue(add.isShowing());
        // Start 0, 0, 1 plus end 2, 0, 2 reproduce the seeded 市中区-朝阳区 route, so the add is refused
        // as a duplicate and the count stays at 1.
        pick((TextView) add.findViewById(R.id.txt_add_end), 2, 0, 2);
        click(add.findViewById(R.id.txt_dialog_confirm));
        waitForToast("该路线已存在");
        assertEquals(1, count());
        click(row(0).lineLayout);
        // Cancelling the delete confirmation keeps the route, which reopening the screen shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_cancel));
        openLines();
        assertEquals("市中区-朝阳区", route(0));
    }
}
