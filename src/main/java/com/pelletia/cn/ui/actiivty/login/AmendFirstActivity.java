/*
 * Verifies a phone number by SMS code, either as the first step of a password change or to change
 * the account's phone number, depending on the "type" extra. Asking for a code saves the phone,
 * starts a 60-second countdown that locks the code button and sends a Base64-encoded request;
 * onSuccess(LoginObject) stores the returned smsid, which the next button later sends with the
 * typed code. In password mode checkSuccess opens AmendSecondActivity with the phone; in phone
 * mode the presenter's changePhone result reaches onSuccess(), which finishes the activity. One
 * TextWatcher on both fields enables the buttons.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.presenter.VerficationPresenter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.view.IVerficationView;

/**
 * 修改密码一半验证
 *
 */

public class AmendFirstActivity extends BaseMvpActivity<VerficationPresenter> implements IVerficationView, TextWatcher {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.edt_amend_phone)
    public EditText amendPhoneEdt;
    @BindView(R.id.edt_amend_code)
    public EditText amendCodeEdt;
    @BindView(R.id.txt_amend_code)
    public TextView amendCodeTxt;
    @BindView(R.id.txt_amend_next)
    public TextView amendNextTxt;
    /**
     * Holds the "type" extra; "password" selects the password flow, and any other value selects
     * the phone-change flow.
     */
    private String type;
    /**
     * Taken when a code is requested, not when next is pressed, so later requests use the number
     * the code was sent to.
     */
    private String phone;
    /**
     * Unset until the send-code reply arrives; both verification requests include it.
     */
    private String smsid;
    /**
     * True while the countdown runs, so onTextChanged keeps the code button disabled even as
     * typing re-enables the other controls.
     */
    private boolean isSendSms = false;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_amend_first);
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if(type.equals("password")){
            titleTxt.setText("修改密码");
            amendNextTxt.setText(getString(R.string.next));
        }else {
            titleTxt.setText("修改手机号");
            amendPhoneEdt.setHint("请输入新的手机号");
            amendNextTxt.setText(getString(R.string.finish));
        }

        amendPhoneEdt.addTextChangedListener(this);
        amendCodeEdt.addTextChangedListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("type")){
            this.type = extras.getString("type");
        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_amend_code, R.id.txt_amend_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_top_back:
                this.finish();
                break;
            case R.id.txt_amend_next:
                if(type.equals("password")){
                    RequestObject object = new RequestObject();
                    object.setSmsid(smsid);
                    object.setSmscode(amendCodeEdt.getText().toString());
                    // The check request carries only the smsid and the typed code, Base64-encoded
                    // by CommonUtil.getBase64.
                    String data = CommonUtil.getBase64(object);
                    mvpPresenter.checkSmscode(data);
                    showDialogLoading();
                }else {
                    RequestObject object = new RequestObject();
                    object.setSmscode(amendCodeEdt.getText().toString());
                    object.setSmsid(smsid);
                    object.setUsername(phone);
                    // The phone-change request pairs the code and smsid with the phone saved when
                    // the code was requested and with the current user id.
                    object.setUserid(BaseApplication.getInstance().getUserId_2());
                    mvpPresenter.changePhone(CommonUtil.getBase64(object));
                    showDialogLoading();
                }
                break;
            case R.id.txt_amend_code:
                phone = amendPhoneEdt.getText().toString();
                // Only a number that passes mobilePatten starts the countdown and the send. The
                // timer starts before the reply arrives, so the button is locked at once.
                if(CommonUtil.mobilePatten(phone)){
                    isSendSms = true;
                    timer.start();
                    RequestObject object = new RequestObject();
                    object.setUsername(phone);
                    mvpPresenter.sendSms(CommonUtil.getBase64(object));
                    showDialogLoading();
                }else {
                    CommonUtil.toast("请输入正确的手机号");
                }
                break;
        }
    }


    /**
     * Runs 60000 ms in 1000 ms ticks, and the label shows the remaining whole seconds: for
     * example, 45000 ms left gives 45000/1000 = 45, shown as "45s后再次获取".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            amendCodeTxt.setText(millisUntilFinished/1000 + "s后再次获取");
            amendCodeTxt.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label, re-enables the button and clears isSendSms, so typing no longer
            // keeps the button locked.
            amendCodeTxt.setText("获取验证码");
            amendCodeTxt.setEnabled(true);
            isSendSms = false;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // An empty phone disables both buttons. Otherwise the code button follows isSendSms, and
        // next needs a non-empty code.
        if(CommonUtil.isEmpty(amendPhoneEdt.getText().toString())){
            amendCodeTxt.setEnabled(false);
            amendNextTxt.setEnabled(false);
        }else {
            if(isSendSms){
                amendCodeTxt.setEnabled(false);
            }else {
                amendCodeTxt.setEnabled(true);
            }
            if(CommonUtil.isEmpty(amendCodeEdt.getText().toString())){
                amendNextTxt.setEnabled(false);
            }else {
                amendNextTxt.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected VerficationPresenter createPresenter() {
        mvpPresenter = new VerficationPresenter(this);
        return mvpPresenter;
    }


    @Override
    public void onSuccess(LoginObject object) {
        showDialogDismiss();
        smsid = object.getSmsid();
    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
        // Cancelling first stops further ticks, so none can disable the button again after
        // onFinish restores it.
        timer.cancel();
        // The code button comes back at once, so another code can be asked for.
        timer.onFinish();
    }

    @Override
    public void checkSuccess() {
        showDialogDismiss();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        readyGo(AmendSecondActivity.class, bundle);
    }

    @Override
    public void checkFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
        // Clearing the code field fires onTextChanged, which disables next until a new code is
        // typed.
        amendCodeEdt.setText("");
    }

    @Override
    public void onSuccess() {
        showDialogDismiss();
        CommonUtil.toast("修改手机号成功");
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not update the views of a destroyed activity.
        timer.cancel();
    }
}
