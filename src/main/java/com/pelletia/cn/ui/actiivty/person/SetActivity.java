/*
 * Shows and changes user settings: the voice-broadcast toggle, password and phone changes,
 * feedback and about pages, a call prompt, and logout. processLogic loads the saved "textSpeech"
 * flag into the checkbox, and onClick handles every row by view id. Logout goes through the
 * JPushPresenter made in createPresenter, clears stored state, switches to LoginActivity and posts
 * Notice 7. The IJPushView callbacks do nothing here, so presenter results have no effect on this
 * screen.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.interfaces.IConfirmInterface;
import com.pelletia.cn.presenter.JPushPresenter;
import com.pelletia.cn.ui.actiivty.home.WebActivity;
import com.pelletia.cn.ui.actiivty.login.AmendFirstActivity;
import com.pelletia.cn.ui.actiivty.login.AmendSecondActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.ui.view.ConfirmCancelDialog;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IJPushView;

public class SetActivity extends BaseMvpActivity<JPushPresenter> implements IJPushView {
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.check_set_broadcast)
    public CheckBox setBroadcastCheck;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_set);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.set));
        // Defaults to true, so voice broadcast counts as on until the user turns it off.
        boolean textSpeech = SharePrefUtil.getBoolean(this, "textSpeech", true);
        setBroadcastCheck.setChecked(textSpeech);
    }

    @OnClick({R.id.img_top_back, R.id.layout_set_password, R.id.layout_set_phone, R.id.layout_set_broadcast,
            R.id.layout_set_opinion, R.id.layout_set_about, R.id.layout_set_connect, R.id.txt_set_exit})
    public void onClick(View view) {
        // Only the branches that pass extras create it; otherwise it stays null.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.layout_set_password:
                // 修改密码
                readyGo(AmendSecondActivity.class);
                break;
            case R.id.layout_set_phone:
                // 修改手机号
                bundle = new Bundle();
                // The phone row passes type "phone" to AmendFirstActivity, while the password row
                // goes straight to AmendSecondActivity with no extras.
                bundle.putString("type", "phone");
                readyGo(AmendFirstActivity.class, bundle);
                break;
            case R.id.layout_set_broadcast:
                // 语音播报
                if (setBroadcastCheck.isChecked()) {
                    setBroadcastCheck.setChecked(false);
                    SharePrefUtil.saveBoolean(this, "textSpeech", false);
                } else {
                    setBroadcastCheck.setChecked(true);
                    SharePrefUtil.saveBoolean(this, "textSpeech", true);
                }
                break;
            case R.id.layout_set_opinion:
                // 意见反馈
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.opinion));
                // Both web URLs are relative paths. The feedback URL carries the current user id
                // as uid; the about URL uses a fixed vn value.
                bundle.putString("url", "/app/setting/opinion.htm?uid=" + BaseApplication.getInstance().getUserId_2());
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.layout_set_about:
                // 关于
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.about));
                bundle.putString("url", "/app/setting/about.htm?vn=1.6.1");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.layout_set_connect:
                // 联系我们
                ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog(this, getmScreenWidth(), "是否拨打电话?");
                confirmDialog.onDialogClick(new IConfirmInterface() {
                    @Override
                    public void onAffirm() {
                        CommonUtil.callPhone(SetActivity.this, "10000000000");
                    }
                });
                break;
            case R.id.txt_set_exit:
                // 退出
                mvpPresenter.setPushInfo("empty");
                BaseApplication.getInstance().clear();
                SharePrefUtil.saveString(this, "close_speech", "");
                SharePrefUtil.saveString(this, "gpsEndLatLng", "");
                readyGoThenKill(LoginActivity.class);
                post(new Notice(7));
                break;
        }
    }

    @Override
    protected JPushPresenter createPresenter() {
        // The presenter is stored in mvpPresenter as well as returned, and onClick's logout branch
        // calls it through that field.
        mvpPresenter = new JPushPresenter(this);
        return mvpPresenter;
    }

    @Override
    public void onSuccess(String work) {
    }

    @Override
    public void onFail(String message) {

    }
}
