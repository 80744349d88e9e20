/*
 * Tests the car form reached from the car list: a new car needs a number, three dictionary
 * choices, licence photos and a car photo before it is submitted, and an edit sends only the
 * changed field. It reuses CarManageTest's cars(), rows() and row() to open the list and read its
 * holders, and ApiServer.lastUpload() to see which files each request carried. choose() opens a
 * choice dialog for a form row, picks an entry and reports how many entries were offered.
 */
package com.pelletia.cn;

import android.widget.ListView;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.actiivty.person.CompileCarActivity;
import com.pelletia.cn.ui.actiivty.person.PictureActivity;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelletia.cn.CarManageTest.cars;
import static com.pelletia.cn.CarManageTest.row;
import static com.pelletia.cn.CarManageTest.rows;

public class CarFormTest extends ScreenTestBase {

    /** Taps a row, waits for its choices and picks one; returns how many were offered. */
    private static int choose(CompileCarActivity form, int row, int position) {
        // The tap is repeated inside the wait until a choice dialog shows, since the choices may
        // still be loading when the row is first tapped.
        waitFor(() -> {
            click(form.findViewById(row));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog_choose);
        // idle() lets the pick reach the form before the count is returned.
        list.performItemClick(null, position, 0);
        idle();
        return list.getCount();
    }

    @Test
    public void newCarNeedsEverythingAndIsSubmitted() {
        CarManageActivity manage = cars(this, 3);
        click(manage.textTxt);
        CompileCarActivity form = next(CompileCarActivity.class);
        type(form.carNumberEdt, "鲁C55555");
        // Four car types are offered; index 3 sets 冷藏车, checked just below.
        assertEquals(4, choose(form, R.id.layout_car_type, 3));
        choose(form, R.id.layout_car_length, 1);
        choose(form, R.id.layout_car_weight, 2);
        assertEquals("冷藏车", form.carTypeTxt.getText().toString());
        // The weight choices are cached in preferences under "carweight", and the cache holds the
        // 20吨 entry.
        assertTrue(SharePrefUtil.getString(app(), "carweight", "").contains("20吨"));
        click(form.textTxt);
        // Without the licence and car photos the submit is refused with 信息不完整.
        assertEquals("信息不完整", toast());

        click(form.findViewById(R.id.layout_car_license));
        PictureActivity licence = next(PictureActivity.class);
        // The picture screen is told by its "type" extra that it handles the licence.
        assertEquals("license", licence.getIntent().getStringExtra("type"));
        returnPhoto(licence, licence.findViewById(R.id.layout_main), "front.png");
        returnPhoto(licence, licence.findViewById(R.id.layout_vice), "back.png");
        click(licence.textTxt);
        // Confirming the two licence photos marks the licence row as uploaded, but the car photo
        // is still missing.
        assertEquals("已上传", form.carLicenseTxt.getText().toString());
        click(form.textTxt);
        assertEquals("信息不完整", toast());

        returnPhoto(form, form.findViewById(R.id.layout_car_car), "car.png");
        click(form.textTxt);
        // Submitting with everything present adds a fourth car to the list.
        waitFor(() -> rows(manage) == 4);
        // Sets are compared so the check ignores the order and keys of the uploaded files and
        // looks only at the three file names.
        assertEquals(new HashSet<>(Arrays.asList("front.png", "back.png", "car.png")),
                new HashSet<>(ApiServer.lastUpload("submitCar").values()));
        assertEquals("车辆类型：冷藏车", row(manage, 3).carTypeTxt.getText().toString());
        assertEquals("车辆长度：6.8米", row(manage, 3).carLengthTxt.getText().toString());
    }

    @Test
    public void editSendsOnlyTheChangeFromTheCachedDictionary() {
        // Seeds the cached length dictionary with two entries; choose() below offers just one, so
        // the entry with dictionaryid 0 is left out and index 0 picks 13米.
        SharePrefUtil.saveString(app(), "carlenght", "[{\"dictionaryid\":\"0\",\"name\":\"车辆长度\"},{\"dictionaryid\":\"204\",\"name\":\"13米\"}]");
        CarManageActivity manage = cars(this, 3);
        click(row(manage, 1).carWriteTxt);
        CompileCarActivity form = next(CompileCarActivity.class);
        assertEquals("鲁A67890", form.carNumberEdt.getText().toString());
        assertEquals("已上传", form.carTxt.getText().toString());
        assertEquals(1, choose(form, R.id.layout_car_length, 0));
        click(form.textTxt);
        waitFor(() -> "车辆长度：13米".contentEquals(row(manage, 1).carLengthTxt.getText()));
        // No photo changed during the edit, so the update request carries no files.
        assertTrue(ApiServer.lastUpload("updateCar").isEmpty());
        // Fields not touched keep their values in the row after the edit.
        assertEquals("车辆类型：平板货车", row(manage, 1).carTypeTxt.getText().toString());
        assertEquals("鲁A67890", row(manage, 1).carTitleTxt.getText().toString());

        // After the edit the car awaits review, so editing it again is refused with a toast.
        click(row(manage, 1).carWriteTxt);
        assertEquals("待审核，无法编辑", toast());
    }
}
