/*
 * Opens the evaluation screen with no sign-in and checks that nine evaluations load, reading the
 * company, star text and date of every third row, then pulls to refresh and expects the same nine
 * rows with the refresh header hidden again.
 */
package com.pelletia.cn;

import android.view.View;

import com.pelletia.cn.ui.actiivty.person.EvaluateActivity;
import com.pelletia.cn.ui.holder.EvaluateHolder;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A tall screen lays out all nine rows, so the holders looked up below exist.
 */
@Config(qualifiers = "w360dp-h2000dp-normal")
public class EvaluateTest extends ScreenTestBase {

    @Test
    public void listsTheNineEvaluationsFromTestData() {
        EvaluateActivity screen = open(EvaluateActivity.class);
        assertEquals("我的评价", screen.titleTxt.getText().toString());
        assertEquals(9, screen.list.getAdapter().getItemCount());
        String[] shown = {"☆☆☆☆☆ 2017-10-20", "★★★☆☆ 2017-10-23", "★★★★★ 2017-10-26"};
        for (int i = 0; i < 3; i++) {
            // Positions 0, 3 and 6 are read, matching shown[0] to shown[2].
            EvaluateHolder row = (EvaluateHolder) screen.list.findViewHolderForAdapterPosition(i * 3);
            assertEquals("航宇物流有限公司", row.evaluateLogisticsTxt.getText().toString());
            assertEquals(shown[i], row.evaluateLevelView.getText() + " " + row.evaluateDateTxt.getText());
        }
        pull(screen.bga);
        assertEquals(9, screen.list.getAdapter().getItemCount());
        assertEquals("the refresh header is gone", View.GONE, screen.bga.getChildAt(0).getVisibility());
    }
}
