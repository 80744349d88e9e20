/*
 * SMS-code step of sign-up. If the launching bundle carried the encoded payload from
 * LoginActivity, processLogic requests an SMS at once. Each successful send stores the returned
 * sms id and starts a 60-second countdown that disables the resend link. Next sends the sms id and
 * the typed code to the presenter for checking. On success PasswordActivity opens in code mode
 * with the phone; on failure the code field is cleared.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.presenter.VerficationPresenter;
import com.pelletia.cn.ui.view.VerificationCodeView;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.view.IVerficationView;

/**
 * Description: 验证码页面
 */
public class VerificationCodeActivity extends BaseMvpActivity<VerficationPresenter> implements IVerficationView {

    @BindView(R.id.view_code) public VerificationCodeView codeView;
    @BindView(R.id.txt_code_none) public TextView codeNoneTxt;

    /**
     * smsid stays null until the first successful send, so a check made before then sends no id.
     */
    private String phone, data, smsid;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verification_code);
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // When no payload came in, nothing is requested here and the resend link is the only way
        // to ask for a code.
        if (!CommonUtil.isEmpty(data)) {
            mvpPresenter.sendSms(data);
            showDialogLoading();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.containsKey("phone")) {
            phone = extras.getString("phone");
        }

        if (extras.containsKey("data")) {
            data = extras.getString("data");
        }
    }

    @OnClick({R.id.img_code_back, R.id.txt_code_none, R.id.txt_code_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_code_back:
                finish();
                break;
            case R.id.txt_code_none:
                // Resend builds its own payload from the phone alone, a RequestObject instead of
                // the LoginObject payload used for the first send.
                RequestObject request = new RequestObject();
                request.setUsername(phone);
                mvpPresenter.sendSms(CommonUtil.getBase64(request));
                showDialogLoading();
                break;
            case R.id.txt_code_next://校验验证码
                LoginObject object = new LoginObject();
                object.setSmsid(smsid);
                object.setSmscode(codeView.getTextContent());
                // This local hides the data field, which still holds the first send's payload.
                String data = CommonUtil.getBase64(object);
                mvpPresenter.checkSmscode(data);
                showDialogLoading();
                break;
            default:
                break;
        }

    }

    /**
     * Counts 60000 ms in 1000 ms ticks. Integer division drops the fraction, so 42700 ms left
     * shows as 42 seconds. onFinish restores the text and enables the link again.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            codeNoneTxt.setText((millisUntilFinished / 1000) + "s后重新获取");
            codeNoneTxt.setEnabled(false);
        }

        @Override
        public void onFinish() {
            codeNoneTxt.setText(getString(R.string.code_none));
            codeNoneTxt.setEnabled(true);
        }
    };

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(LoginObject object) {
        showDialogDismiss();
        // Kept for the next code check, which must send the id of the most recent send.
        smsid = object.getSmsid();
        timer.start();
    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
    }

    @Override
    public void checkSuccess() {
        showDialogDismiss();
        Bundle bundle = new Bundle();
        bundle.putString("type", "code");
        bundle.putString("phone", phone);
        readyGo(PasswordActivity.class, bundle);
    }

    @Override
    public void checkFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
        // Only the typed code is cleared; smsid stays, so the same sent code can be tried again.
        codeView.setText("");
    }

    @Override
    protected VerficationPresenter createPresenter() {
        return mvpPresenter = new VerficationPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating the views of a destroyed activity.
        timer.cancel();
    }
}
