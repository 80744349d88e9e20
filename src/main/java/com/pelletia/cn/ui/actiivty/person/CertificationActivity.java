/*
 * Collects a user's name, sex, birth date and ID number for real-name verification and submits
 * them with two uploaded images. Sex and date are chosen through dialogs. The two image paths
 * arrive later as a bus notice of type 9, after the upload screen has been opened. The submit
 * button checks all six values before handing them to CertificationPresenter, which answers
 * through onSuccess or onFail; both close the loading dialog opened at submit.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.ICustomPhotoInterface;
import com.pelletia.cn.presenter.CertificationPresenter;
import com.pelletia.cn.ui.view.CustomPhotoDialog;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.ICertificationView;

import java.util.Calendar;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseMvpActivity<CertificationPresenter>
        implements ICertificationView{

    @BindView(R.id.txt_date)
    public TextView dateTxt;
    @BindView(R.id.txt_sex)
    public TextView sexTxt;
    @BindView(R.id.edt_name)
    public EditText nameEdt;
    @BindView(R.id.edt_number)
    public EditText numberEdt;
    @BindView(R.id.txt_person)
    public TextView personTxt;

    @BindView(R.id.txt_top_title)
    public TextView titleTopTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;

    /**
     * Only dealRxbus sets these image paths. Both are null until a type 9 notice arrives, and
     * submit checks both before sending anything.
     */
    private String mainUrl; // 正面
    private String viceUrl; // 反面

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_certification);
    }

    /**
     * Reuses the shared top bar and shows its right-hand text view as the submit button.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTopTxt.setText(getString(R.string.certificate));
        textTxt.setVisibility(View.VISIBLE);
        textTxt.setText(getString(R.string.submit));
    }

    @OnClick({R.id.layout_date, R.id.layout_sex, R.id.layout_person, R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_date:
                showDatePicker();
                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_person:
                // Opens PictureActivity in person mode. The uploaded image paths come back through
                // dealRxbus, not as an activity result.
                Bundle bundle = new Bundle();
                bundle.putString("type", "person");
                readyGo(PictureActivity.class, bundle);
                break;

            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                String name = nameEdt.getText().toString();
                String sex = sexTxt.getText().toString();
                String date = dateTxt.getText().toString();
                String number = numberEdt.getText().toString();
                // The checks run in order: any empty field or missing image, then the ID number
                // pattern, then the name pattern. Only the message of the first failing check is
                // shown.
                if (CommonUtil.isEmpty(name) || CommonUtil.isEmpty(sex)  ||
                        CommonUtil.isEmpty(date) || CommonUtil.isEmpty(number) ||
                            CommonUtil.isEmpty(mainUrl) || CommonUtil.isEmpty(viceUrl)) {
                    CommonUtil.toast("信息不完整");
                }else if (!CommonUtil.idNumberPatten(number)) {
                    CommonUtil.toast("请输入正确的身份证号");
                }else if(!CommonUtil.realNamePatten(name)){
                    CommonUtil.toast("请输入正确的姓名");
                }else {
                    // The text fields go into one RequestObject, which CommonUtil.getBase64
                    // encodes. The two image paths are sent separately.
                    RequestObject object = new RequestObject();
                    object.setName(name);
                    object.setBirthday(date);
                    object.setSex(sex);
                    object.setIdcardnum(number);
                    object.setUserid(BaseApplication.getInstance().getUserId_2());
                    // Without a connection nothing is sent and no loading dialog appears, so the
                    // user can tap submit again.
                    if (NetworkUtil.isConnected(this)){
                        mvpPresenter.realnameAuth(CommonUtil.getBase64(object), mainUrl, viceUrl);
                        // onSuccess or onFail closes this loading dialog.
                        showDialogLoading();
                    }else {
                        CommonUtil.toast(getString(R.string.net_error_header));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showSexDialog() {
        // The two-choice dialog is reused for sex. Its first-label callback, takePhoto, writes 男
        // and its second, takeAlbum, writes 女.
        CustomPhotoDialog cpd = new CustomPhotoDialog(this, getmScreenWidth());
        cpd.setTextView("男", "女");
        cpd.onClickListener(new ICustomPhotoInterface() {
            @Override
            public void takePhoto() {
                sexTxt.setText("男");
            }
            @Override
            public void takeAlbum() {
                sexTxt.setText("女");
            }
        });
    }


    // 获取日期
    @SuppressLint("WrongConstant")
    private void showDatePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.picker);
        // Hides the calendar view, and the picker starts at the current day from the device clock.
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        builder.setView(view);
        builder.setPositiveButton("确  定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months are zero-based, so 1 is added, and month and day are
                // zero-padded. For example, month index 2 with day 5 formats as YYYY-03-05.
                sb.append(String.format("%d-%02d-%02d",
                        datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()));
                // 设置日期
                dateTxt.setText(sb);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * A type 9 notice carries a CarObject whose front and back licence fields hold the two
     * uploaded image paths. Once they are stored, the row is marked as uploaded; other notice
     * types only reach the base handler.
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if(notice.type == 9) {
            CarObject object = (CarObject) notice.content;
            mainUrl = object.getDriveLicenceFront();
            viceUrl = object.getDriveLicenceBack();
            personTxt.setText("已上传");
        }
    }


    @Override
    protected CertificationPresenter createPresenter() {
        mvpPresenter = new CertificationPresenter(this);
        return mvpPresenter;
    }


    @Override
    public void onSuccess() {
        showDialogDismiss();
        CommonUtil.toast("上传成功，请等待审核");
        finish();
        post(new Notice(11));
    }

    @Override
    public void onFail(String message) {
        showDialogDismiss();
        CommonUtil.toast(message);
    }
}
