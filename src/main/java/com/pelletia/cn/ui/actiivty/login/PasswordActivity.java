/*
 * Password screen with two modes chosen by the type extra. In code mode, reached after SMS
 * verification, the user enters the password twice; in login mode there is one field and a
 * forgot-password link. type must be set from the extras before processLogic or onTextChanged run,
 * because both call type.equals. Finish hashes each typed password with MD5 and puts it in a
 * LoginObject with the phone and the fixed type driver. It then Base64-encodes the object and
 * passes it to the presenter's register or login. onSuccess opens MainActivity and onFail shows
 * the message.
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
import com.pelletia.cn.entity.LoginObject;
import com.pelletia.cn.presenter.PasswordPresenter;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.view.ISubmitView;

/**
 * Description: 密码页面
 */
public class PasswordActivity extends BaseMvpActivity<PasswordPresenter> implements TextWatcher, ISubmitView {

    @BindView(R.id.txt_psw_title) public TextView pswTitleTxt;
    @BindView(R.id.edt_psw) public EditText pswEdt;
    @BindView(R.id.edt_psw_affirm) public EditText pswAffirmEdt;
    @BindView(R.id.txt_psw_forget) public TextView forgetTxt;
    @BindView(R.id.txt_psw_finish) public TextView pswNextTxt;

    /**
     * Both values come only from the launching bundle. type is expected to be code or login; any
     * other value keeps the layout defaults, makes Finish do nothing and makes the watcher check
     * only the first field.
     */
    private String type, phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_password);
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (type.equals("code")) {

            pswTitleTxt.setText(getString(R.string.write_psw));
            pswAffirmEdt.setVisibility(View.VISIBLE);
            forgetTxt.setVisibility(View.GONE);
        } else if (type.equals("login")) {
            pswTitleTxt.setText(getString(R.string.login_psw));
            pswAffirmEdt.setVisibility(View.GONE);
            forgetTxt.setVisibility(View.VISIBLE);
        }
        pswEdt.addTextChangedListener(this);
        // The confirm field gets the watcher even when it is hidden; in login mode onTextChanged
        // does not read it.
        pswAffirmEdt.addTextChangedListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A key that is missing from the bundle leaves its field null.
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
        if (extras.containsKey("phone")) {
            phone = extras.getString("phone");
        }
    }

    @OnClick({R.id.img_psw_back, R.id.txt_psw_forget, R.id.txt_psw_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_psw_back:
                finish();
                break;
            case R.id.txt_psw_forget:
                Bundle bundle = new Bundle();
                // Starts the amend flow with type password.
                bundle.putString("type", "password");
                readyGo(AmendFirstActivity.class, bundle);
                break;
            case R.id.txt_psw_finish:
                if (type.equals("code")) {
                    LoginObject object = new LoginObject();
                    object.setUsername(phone);
                    // Each entry is hashed on its own and sent as password1 and password2; this
                    // screen does not compare the two before sending.
                    object.setPassword1(MD5.MD5(pswEdt.getText().toString()));
                    object.setPassword2(MD5.MD5(pswAffirmEdt.getText().toString()));
                    object.setType("driver");
                    mvpPresenter.register(CommonUtil.getBase64(object));
                    showDialogLoading();
                } else if (type.equals("login")) {
                    LoginObject object = new LoginObject();
                    object.setUsername(phone);
                    // Login sends one hash in the password field instead of the pair.
                    object.setPassword(MD5.MD5(pswEdt.getText().toString()));
                    object.setType("driver");
                    mvpPresenter.login(CommonUtil.getBase64(object));
                    showDialogLoading();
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
        if (type.equals("code")) {
            // In code mode both fields must be non-empty, so text in only the first keeps Finish
            // disabled; login mode checks only the first field.
            if (CommonUtil.isEmpty(pswEdt.getText().toString()) || CommonUtil.isEmpty(pswAffirmEdt.getText().toString())) {
                pswNextTxt.setEnabled(false);
            } else {
                pswNextTxt.setEnabled(true);
            }
        } else {
            if (CommonUtil.isEmpty(pswEdt.getText().toString())) {
                pswNextTxt.setEnabled(false);
            } else {
                pswNextTxt.setEnabled(true);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected PasswordPresenter createPresenter() {
        return mvpPresenter = new PasswordPresenter(this);
    }

    @Override
    public void onSuccess() {
        showDialogDismiss();
        // Register success and login success both open MainActivity.
        readyGo(MainActivity.class);
    }

    @Override
    public void onFail(String msg) {
        showDialogDismiss();
        CommonUtil.toast(msg);
    }
}
