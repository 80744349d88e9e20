/*
 * Sets a new password typed twice, in one of two modes chosen by whether a "phone" extra was
 * passed. Without a phone, the old-password field is shown and changePassword sends the user id
 * with MD5 hashes of the old password and both new entries. With a phone, such as the one
 * AmendFirstActivity passes, that field is hidden and forgetPassword sends the phone with the two
 * new hashes. A success of type "0" logs in again with the phone and new password before opening
 * MainActivity; any other type just finishes.
 */
package com.pelletia.cn.ui.actiivty.login;

import android.os.Bundle;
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
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.presenter.AmendPresenter;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.view.IAmendView;

/**
 * 修改密码两次输入
 */

public class AmendSecondActivity extends BaseMvpActivity<AmendPresenter> implements IAmendView, TextWatcher {

    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.edt_amend_psw)
    public EditText amendPswEdt;
    @BindView(R.id.edt_amend_again)
    public EditText amendAgainEdt;
    @BindView(R.id.txt_amend_finish)
    public TextView amendFinishTxt;
    @BindView(R.id.edt_amend)
    public EditText pswEdt;
    /**
     * Set only when a "phone" extra is present; processLogic, onClick and onTextChanged all branch
     * on whether it is empty.
     */
    private String phone;
    /**
     * Kept after submitting because the re-login in onSuccess hashes password1 again.
     */
    private String password1;
    private String password2;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_amend_second);
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText("修改密码");
        if(CommonUtil.isEmpty(phone)){
            pswEdt.setVisibility(View.VISIBLE);
        }else {
            pswEdt.setVisibility(View.GONE);
        }
        pswEdt.addTextChangedListener(this);
        amendPswEdt.addTextChangedListener(this);
        amendAgainEdt.addTextChangedListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("phone")){
            this.phone = extras.getString("phone");
        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_amend_finish})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_top_back:
                this.finish();
                break;
            case R.id.txt_amend_finish:
                password1 = amendPswEdt.getText().toString();
                password2 = amendAgainEdt.getText().toString();
                // On a mismatch, both new-password fields are cleared, which through onTextChanged
                // disables the finish button.
                if(password1.equals(password2)){
                    if(CommonUtil.isEmpty(phone)){
                        RequestObject object = new RequestObject();
                        object.setUserid(BaseApplication.getInstance().getUserId_2());
                        // Each password is sent as the MD5 of the typed text, and the whole
                        // request object is then Base64-encoded.
                        object.setPassword(MD5.MD5(pswEdt.getText().toString()));
                        object.setPassword1(MD5.MD5(password1));
                        object.setPassword2(MD5.MD5(password2));
                        mvpPresenter.changePassword(CommonUtil.getBase64(object));
                        showDialogLoading();
                    }else {
                        RequestObject object = new RequestObject();
                        object.setPassword1(MD5.MD5(password1));
                        object.setPassword2(MD5.MD5(password2));
                        object.setUsername(phone);
                        mvpPresenter.forgetPassword(CommonUtil.getBase64(object));
                        showDialogLoading();
                    }
                }else {
                    CommonUtil.toast("请输入相同的密码");
                    amendPswEdt.setText("");
                    amendAgainEdt.setText("");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Finish is enabled only when every visible field is non-empty: three fields without a
        // phone and two with one.
        if(CommonUtil.isEmpty(phone)){
            if(CommonUtil.isEmpty(amendPswEdt.getText().toString())
                    ||CommonUtil.isEmpty(amendAgainEdt.getText().toString()) ||
                    CommonUtil.isEmpty(pswEdt.getText().toString())){
                amendFinishTxt.setEnabled(false);
            }else {
                amendFinishTxt.setEnabled(true);
            }
        }else {
            if(CommonUtil.isEmpty(amendPswEdt.getText().toString())
                    ||CommonUtil.isEmpty(amendAgainEdt.getText().toString())){
                amendFinishTxt.setEnabled(false);
            }else {
                amendFinishTxt.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected AmendPresenter createPresenter() {
        mvpPresenter = new AmendPresenter(this);
        return mvpPresenter;
    }


    @Override
    public void onFail(String message) {
        showDialogDismiss();
        CommonUtil.toast(message);
    }

    @Override
    public void onSuccess(String type) {
        // For type "0" the dialog stays open while the login request runs; it closes in
        // onLoginSuccess or onFail. The login uses the phone, the MD5 of password1 and the fixed
        // type "driver".
        if(type.equals("0")){
            CommonUtil.toast("密码修改成功，正在为您登录");
            RequestObject object = new RequestObject();
            object.setUsername(phone);
            object.setPassword(MD5.MD5(password1));
            object.setType("driver");
            mvpPresenter.login(CommonUtil.getBase64(object));
        }else {
            showDialogDismiss();
            CommonUtil.toast("密码修改成功");
            this.finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        showDialogDismiss();
        CommonUtil.toast("登录成功");
        readyGo(MainActivity.class);
    }
}
