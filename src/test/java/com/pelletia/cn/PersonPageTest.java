/*
 * Checks the person page in MainActivity for a signed-in driver with nothing verified, a verified
 * driver without a company, and an offline start. personPage is static and takes the test object
 * so other test classes can reuse it. tap clicks a row and returns the intent it started, or null
 * when the tap starts nothing. The licence flow uploads two photos through PictureActivity and
 * expects the row to read under review.
 */
package com.pelletia.cn;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.logistics.LogisticsDetailActivity;
import com.pelletia.cn.ui.actiivty.person.CertificationActivity;
import com.pelletia.cn.ui.actiivty.person.LogicticsActivity;
import com.pelletia.cn.ui.actiivty.person.PictureActivity;
import com.pelletia.cn.ui.fragment.PersonFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PersonPageTest extends ScreenTestBase {

    static PersonFragment personPage(ScreenTestBase test) {
        MainActivity main = test.open(MainActivity.class);
        click(main.personBtn);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return (PersonFragment) f;
            }
        }
        // Reached only if the manager holds no person page after the tab tap.
        throw new AssertionError("no person page");
    }

    private Intent tap(PersonFragment page, int row) {
        click(page.getView().findViewById(row));
        return startedIntent();
    }

    @Test
    public void showsTheDriverAndRoutesEachRowByItsState() {
        signIn();
        PersonFragment page = personPage(this);
        assertEquals("王师傅", page.personNicknameTxt.getText().toString());
        // The car details fill in after the page shows, so the wait is on the plate before reading
        // them.
        waitFor(() -> page.personNumTxt.length() > 0);
        assertEquals("鲁A12345", page.personNumTxt.getText().toString());
        assertEquals("厢式货车", page.personTypeTxt.getText().toString());
        assertEquals("3", page.personCarsTxt.getText().toString());
        assertEquals("3", page.personHistoryTxt.getText().toString());
        assertEquals("未认证", page.personCertificateTxt.getText().toString());
        assertEquals("未认证", page.personDivingTxt.getText().toString());

        assertEquals(CertificationActivity.class.getName(), tap(page, R.id.layout_person_certificate).getComponent().getClassName());
        Intent company = tap(page, R.id.layout_person_logistics);
        assertEquals(LogisticsDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("id"));
        Intent diving = tap(page, R.id.layout_person_diving);
        // The licence row sends type "diving"; this same intent then opens the picture screen.
        assertEquals("diving", diving.getStringExtra("type"));

        // Opening PictureActivity with the captured intent runs it as the row would have.
        PictureActivity licence = open(PictureActivity.class, diving);
        returnPhoto(licence, licence.findViewById(R.id.layout_main), "front.png");
        returnPhoto(licence, licence.findViewById(R.id.layout_vice), "back.png");
        click(licence.textTxt);
        waitForToast("上传成功，请等待审核");
        // The page changes to under review without being reopened, and a further tap on that row
        // only toasts.
        assertEquals("审核中", page.personDivingTxt.getText().toString());
        tap(page, R.id.layout_person_diving);
        assertEquals("正在审核中，请耐心等待", toast());
    }

    @Test
    public void verifiedDriverWithoutCompanyIsToldAndSentToTheList() {
        // User 2 is verified and has no company: both verify rows only toast, and the company row
        // opens the company list instead of a detail.
        UserInfo user = new UserInfo();
        user.setUserid("2");
        app().setUserId("2");
        app().setUserInfo(user);
        PersonFragment page = personPage(this);
        assertEquals("司机端", page.personNicknameTxt.getText().toString());
        // The car count arrives after the page shows, so wait for it before checking the zero.
        waitFor(() -> page.personCarsTxt.length() > 0);
        assertEquals("0", page.personCarsTxt.getText().toString());
        assertEquals("已认证", page.personCertificateTxt.getText().toString());
        tap(page, R.id.layout_person_certificate);
        assertEquals("您已经完成认证", toast());
        tap(page, R.id.layout_person_diving);
        assertEquals("您已经完成认证", toast());
        assertEquals(LogicticsActivity.class.getName(), tap(page, R.id.layout_person_logistics).getComponent().getClassName());
    }

    @Test
    public void offlineTheStateRowsWaitForTheProfile() {
        signIn();
        offline();
        PersonFragment page = personPage(this);
        assertEquals(app().getString(R.string.net_error_header), toast());
        // Offline the profile never loads, so none of the three state rows starts anything.
        for (int row : new int[]{R.id.layout_person_certificate, R.id.layout_person_diving, R.id.layout_person_logistics}) {
            assertNull(tap(page, row));
        }
    }
}
