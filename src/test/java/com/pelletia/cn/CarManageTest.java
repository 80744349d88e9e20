/*
 * Checks the car list: three seeded cars, the first being the current order car, whose row refuses
 * edit, delete and re-selection, and a third unapproved car that cannot become the order car. The
 * static helpers cars(), rows() and row() are shared with CarFormTest, so they take the test
 * instance and need no state of their own.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.view.View;

import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.actiivty.person.CompileCarActivity;
import com.pelletia.cn.ui.holder.CarManageHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CarManageTest extends ScreenTestBase {

    /**
     * signIn() and open() are instance methods, so the caller passes its test; the wait holds
     * until the expected number of cars has loaded.
     */
    static CarManageActivity cars(ScreenTestBase test, int count) {
        test.signIn();
        CarManageActivity screen = test.open(CarManageActivity.class);
        waitFor(() -> rows(screen) == count);
        return screen;
    }

    static int rows(CarManageActivity screen) {
        return screen.carManageList.getAdapter().getItemCount();
    }

    static CarManageHolder row(CarManageActivity screen, int position) {
        // A holder exists only for a laid-out position, so the list is scrolled there and idled
        // before the holder is looked up.
        screen.carManageList.scrollToPosition(position);
        idle();
        return (CarManageHolder) screen.carManageList.findViewHolderForAdapterPosition(position);
    }

    private static String tapForToast(View view) {
        // Resetting first makes toast() return the toast of this tap, not one left from an earlier
        // tap.
        ShadowToast.reset();
        click(view);
        return toast();
    }

    @Test
    public void listSetsTheOrderCarDeletesAndOpensTheForm() {
        CarManageActivity screen = cars(this, 3);
        assertEquals("鲁A12345", row(screen, 0).carTitleTxt.getText().toString());
        assertEquals("当前接单车辆", row(screen, 0).carChoiceTxt.getText().toString());
        assertEquals("车辆长度：9.6米", row(screen, 1).carLengthTxt.getText().toString());
        assertEquals(View.VISIBLE, row(screen, 2).carStatusImg.getVisibility());

        // Making car 1 the order car moves the 当前接单车辆 label to it and returns car 0 to 设为接单车辆.
        click(row(screen, 1).carOrderLayout);
        waitFor(() -> "当前接单车辆".contentEquals(row(screen, 1).carChoiceTxt.getText()));
        assertEquals("设为接单车辆", row(screen, 0).carChoiceTxt.getText().toString());

        // Deleting the last car leaves two, with 鲁A67890 still at position 1.
        click(row(screen, 2).deleteTxt);
        waitFor(() -> rows(screen) == 2);
        assertEquals("鲁A67890", row(screen, 1).carTitleTxt.getText().toString());

        click(row(screen, 0).carWriteTxt);
        Intent form = startedIntent();
        assertEquals(CompileCarActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the whole car as a parcelable extra; car 0 has id "1".
        assertEquals("1", form.<CarObject>getParcelableExtra("car").getCarid());
    }

    @Test
    public void carsInUseOrRefusedAreRefused() {
        CarManageActivity screen = cars(this, 3);
        CarManageHolder inUse = row(screen, 0);
        assertEquals("当前车辆为接单车辆，无法编辑", tapForToast(inUse.carWriteTxt));
        assertEquals("当前车辆为接单车辆，无法删除", tapForToast(inUse.deleteTxt));
        assertEquals("当前车辆已是接单车辆，请勿再次点击", tapForToast(inUse.carOrderLayout));
        // None of the refused taps started another screen.
        assertNull(startedIntent());

        // The third car is unapproved, so the request is refused with a toast and car 0 keeps the
        // order label.
        click(row(screen, 2).carOrderLayout);
        waitForToast("车辆未通过审核，无法设为接单车辆");
        assertEquals("当前接单车辆", row(screen, 0).carChoiceTxt.getText().toString());
    }
}
