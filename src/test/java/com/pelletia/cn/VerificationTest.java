/*
 * Tests of real-name and driving-licence verification. Forms and photo screens are filled and
 * submitted, then checked three ways: the person page's status labels, ApiServer's stored user
 * fields and its last upload. The picture screen serves both flows; the tests open it directly
 * with type person or diving.
 */
package com.pelletia.cn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pelletia.cn.server.ApiServer;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.person.CertificationActivity;
import com.pelletia.cn.ui.actiivty.person.PictureActivity;
import com.pelletia.cn.ui.fragment.PersonFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VerificationTest extends ScreenTestBase {
    /**
     * Phone of the signed-in account, used as the key for ApiServer.userField.
     */
    private static final String PHONE = "13800000000";

    private PersonFragment personPage() {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main.personBtn);
        PersonFragment person = null;
        // Finds the fragment by type among those attached; if none matches, person stays null.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) person = (PersonFragment) f;
        }
        // Copied into a final local because person is reassigned and the lambda needs an
        // effectively final variable.
        final PersonFragment page = person;
        // Waits until the label reads unverified, so the starting status is known before the test
        // changes it.
        waitFor(() -> "未认证".equals(page.personCertificateTxt.getText().toString()));
        return page;
    }

    private PictureActivity picture(String type) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        return open(PictureActivity.class, extras);
    }

    private void pickBoth(PictureActivity picture) {
        // Front goes to the main layout and back to the vice layout; the uploads later report them
        // as the front-side and back-side fields.
        returnPhoto(picture, picture.findViewById(R.id.layout_main), "front.jpg");
        returnPhoto(picture, picture.findViewById(R.id.layout_vice), "back.jpg");
    }

    /**
     * Fills the form in order: name, then sex (the dialog's txt_dialog_photo button gives 男), then
     * the date dialog's default date, then the ID number. Because the date is the dialog's
     * default, tests check only its format.
     */
    private void fill(CertificationActivity form, String name, String number) {
        type(form.nameEdt, name);
        click(form.findViewById(R.id.layout_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_photo));
        click(form.findViewById(R.id.layout_date));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(form.numberEdt, number);
    }

    @Test
    public void realNameIsSentForReviewAndThePersonPageShowsIt() {
        PersonFragment person = personPage();
        click(person.getView().findViewById(R.id.layout_person_certificate));
        CertificationActivity form = next(CertificationActivity.class);
        fill(form, "王小明", "370102199001011234");
        assertEquals("男", form.sexTxt.getText().toString());
        assertTrue(form.dateTxt.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        // layout_person opens the picture screen for the ID photos.
        click(form.findViewById(R.id.layout_person));
        PictureActivity picture = next(PictureActivity.class);
        assertEquals("实名认证", picture.titleTopTxt.getText().toString());
        pickBoth(picture);
        click(picture.textTxt);
        // Confirming the photos closes the picture screen and only marks the form as uploaded; the
        // photos reach the server with the form's submit.
        assertTrue(picture.isFinishing());
        assertEquals("已上传", form.personTxt.getText().toString());
        click(form.textTxt);
        waitForToast("上传成功，请等待审核");
        assertTrue(form.isFinishing());
        // The person page's label changes to under review while it stays open.
        assertEquals("审核中", person.personCertificateTxt.getText().toString());
        assertEquals("wait", ApiServer.userField(PHONE, "realnameAuth"));
        assertEquals("王小明", ApiServer.userField(PHONE, "name"));
        assertEquals(form.dateTxt.getText().toString(), ApiServer.userField(PHONE, "birthday"));
        assertEquals("front.jpg", ApiServer.lastUpload("realnameAuth").get("idcardfrontside"));
        assertEquals("back.jpg", ApiServer.lastUpload("realnameAuth").get("idcardbackside"));
        click(person.getView().findViewById(R.id.layout_person_certificate));
        assertEquals("正在审核中，请耐心等待", toast());
    }

    /**
     * Each failed check stops the submit and shows its own toast: missing photos first, then the
     * ID number (five digits fail), then the name. Nothing reaches the server.
     */
    @Test
    public void certificationChecksRunInTheCodesOrderAndSendNothing() {
        signIn();
        CertificationActivity form = open(CertificationActivity.class);
        fill(form, "abc", "12345");
        click(form.textTxt);
        assertEquals("信息不完整", toast());
        PictureActivity picture = picture("person");
        pickBoth(picture);
        click(picture.textTxt);
        assertEquals("已上传", form.personTxt.getText().toString());
        click(form.textTxt);
        assertEquals("请输入正确的身份证号", toast());
        // An 18-character number ending in X passes the ID check, so the name "abc" is the next to
        // fail.
        type(form.numberEdt, "37010219900101123X");
        click(form.textTxt);
        assertEquals("请输入正确的姓名", toast());
        assertNull(ApiServer.lastUpload("realnameAuth"));
        assertEquals("no", ApiServer.userField(PHONE, "realnameAuth"));
    }

    @Test
    public void drivingLicenceIsSentForReviewAndThePersonPageShowsIt() {
        PersonFragment person = personPage();
        click(person.getView().findViewById(R.id.layout_person_diving));
        PictureActivity picture = next(PictureActivity.class);
        assertEquals("驾驶证认证", picture.titleTopTxt.getText().toString());
        pickBoth(picture);
        assertEquals(View.GONE, picture.mainLayout.getVisibility());
        // In the driving-licence flow the picture screen submits by itself, unlike the real-name
        // flow where it only returns to the form.
        click(picture.textTxt);
        waitForToast("上传成功，请等待审核");
        assertTrue(picture.isFinishing());
        assertEquals("审核中", person.personDivingTxt.getText().toString());
        assertEquals("wait", ApiServer.userField(PHONE, "driverLicenseAuth"));
        assertEquals("front.jpg", ApiServer.lastUpload("submitDiving").get("driverlicensefrontside"));
        assertEquals("back.jpg", ApiServer.lastUpload("submitDiving").get("driverlicensebackside"));
    }

    @Test
    public void drivingLicenceNeedsBothPhotosAndARepeatShowsTheServersRefusal() {
        signIn();
        PictureActivity picture = picture("diving");
        returnPhoto(picture, picture.findViewById(R.id.layout_main), "front.jpg");
        // With one photo the submit is refused with the incomplete-information toast; the screen
        // stays open and nothing is uploaded.
        click(picture.textTxt);
        assertEquals("信息不完整", toast());
        assertFalse(picture.isFinishing());
        assertNull(ApiServer.lastUpload("submitDiving"));
        returnPhoto(picture, picture.findViewById(R.id.layout_vice), "back.jpg");
        click(picture.textTxt);
        waitForToast("上传成功，请等待审核");
        // After a successful submit the licence is under review. A second submit gets the server's
        // repeat-submission refusal, and that screen stays open.
        PictureActivity again = picture("diving");
        pickBoth(again);
        click(again.textTxt);
        waitForToast("请勿重复提交认证");
        assertFalse(again.isFinishing());
    }
}
