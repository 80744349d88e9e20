/*
 * Phone-number screen that starts login or sign-up. Next is enabled only while the number field is
 * non-empty and the agreement box is checked, and both the text watcher and the checkbox handler
 * recompute that. On Next, a number that passes the mobile pattern is put in a LoginObject,
 * Base64-encoded by CommonUtil and sent to the presenter's registration check. The presenter
 * answers through registered, unregister or onFail. Each of these closes the loading dialog and
 * then opens PasswordActivity in login mode, opens VerificationCodeActivity with the encoded
 * payload, or shows the error.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.presenter.LoginPresenter;
import com.pelletia.cn.ui.actiivty.home.WebActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.view.ILoginView;

/**
 * Description: 登录页面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements TextWatcher, ILoginView {

    @BindView(R.id.edt_login_phone)
    public EditText phoneEdt;
    @BindView(R.id.img_login_agree)
    public ImageView agreeImg;
    @BindView(R.id.txt_login_next)
    public TextView nextTxt;

    /**
     * Starts true to match the checked icon that processLogic sets; the flag and the icon must be
     * changed together.
     */
    private boolean isAgree = true;
    private String phone;
    /**
     * Encoded payload from the last Next tap. unregister forwards it unchanged, and
     * VerificationCodeActivity sends it for the SMS when it opens.
     */
    private String data;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        BaseApplication.getInstance().addActivity(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        agreeImg.setImageResource(R.mipmap.ic_checked);
        // Next keeps its layout state until the first edit, after which onTextChanged recomputes
        // it on every change.
        phoneEdt.addTextChangedListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.img_login_agree, R.id.txt_login_agree, R.id.txt_login_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_login_agree:
                // Unchecking always disables Next. Checking enables it only when a number has been
                // typed, so checking the box with an empty field leaves Next disabled.
                if (isAgree) {
                    isAgree = false;
                    agreeImg.setImageResource(R.mipmap.ic_check);
                    nextTxt.setEnabled(false);
                } else {
                    isAgree = true;
                    agreeImg.setImageResource(R.mipmap.ic_checked);
                    if (CommonUtil.isEmpty(phoneEdt.getText().toString())) {
                        nextTxt.setEnabled(false);
                    } else {
                        nextTxt.setEnabled(true);
                    }
                }
                break;
            case R.id.txt_login_agree:
                Bundle bundle = new Bundle();
                bundle.putString("title", "协议详情");
                bundle.putString("url", "/app/agreement/driver.htm");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.txt_login_next:
                // Stored in the field because the presenter's callbacks arrive later and need the
                // number to pass on.
                phone = phoneEdt.getText().toString();
                // Any non-empty text can enable the button, so this is the check on the number's
                // format; numbers that fail it never reach the presenter.
                if (CommonUtil.mobilePatten(phone)) {
                    LoginObject object = new LoginObject();
                    object.setUsername(phone);
                    data = CommonUtil.getBase64(object);
                    mvpPresenter.checkRegister(data);
                    // Each of the three presenter callbacks below dismisses this dialog.
                    showDialogLoading();
                } else {
                    CommonUtil.toast("请输入正确的手机号");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (CommonUtil.isEmpty(phoneEdt.getText().toString())) {
            nextTxt.setEnabled(false);
        } else {
            // Non-empty text enables Next only while the agreement is checked.
            nextTxt.setEnabled(isAgree);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return mvpPresenter = new LoginPresenter(this);
    }

    @Override
    public void registered() {
        showDialogDismiss();
        Bundle bundle = new Bundle();
        // Login mode makes PasswordActivity show a single password field and the forgot link.
        bundle.putString("type", "login");
        bundle.putString("phone", phone);
        readyGo(PasswordActivity.class, bundle);
    }

    @Override
    public void unregister() {
        showDialogDismiss();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("data", data);
        readyGo(VerificationCodeActivity.class, bundle);
    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
    }
}
