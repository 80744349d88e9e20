/*
 * Lets the signed-in user edit their avatar and nickname and submit both. processLogic fills the
 * screen from the UserInfo cached in BaseApplication. The avatar row opens PhotoTailorActivity,
 * and onActivityResult keeps the returned local path in imgUrl. The nickname row opens
 * NicknameActivity, whose edit comes back as a type-1 Notice through dealRxbus. The finish button
 * sends the nickname and imgUrl to CompileUserPresenter, which answers through loadSuccess or
 * onFail.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.photo.PhotoTailorActivity;
import com.pelletia.cn.presenter.CompileUserPresenter;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.ICompileUserView;
import com.pelletia.cn.view.RoundImageView;
import com.bumptech.glide.Glide;

public class CompileUserActivity extends BaseMvpActivity<CompileUserPresenter> implements ICompileUserView {

    @BindView(R.id.txt_top_text)
    public TextView text;
    @BindView(R.id.txt_top_title)
    public TextView titleTxt;
    @BindView(R.id.img_compile_avatar)
    public RoundImageView compileAvatarImg;
    @BindView(R.id.txt_compile_niakname)
    public TextView compileNicknameTxt;

    private String nickname;
    /**
     * Local path of the cropped avatar; it stays null until a crop result arrives, so a submit
     * without a new photo passes null.
     */
    private String imgUrl;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_compile_user);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        titleTxt.setText(getString(R.string.person));
        text.setVisibility(View.VISIBLE);
        text.setText(getString(R.string.finish));

        UserInfo user = BaseApplication.getInstance().getUserInfo();
        // With no cached user, the avatar and nickname are left blank and nickname stays null.
        if (user != null) {
            Glide.with(this).load("https://www.demo-app.example" + user.getHeadimage()).centerCrop().into(compileAvatarImg);
            nickname = user.getNickname();
            compileNicknameTxt.setText(nickname);
        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text, R.id.layout_compile_avatar, R.id.layout_compile_nickname})
    public void onClick(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                // At submit time the text view, not the field, decides the nickname that is sent.
                nickname = compileNicknameTxt.getText().toString();
                UserInfo user = new UserInfo();
                user.setUserid(BaseApplication.getInstance().getUserId_2());
                user.setNickname(nickname);
                // Only the user id and nickname go into the Base64 payload; the image path is
                // passed to the presenter separately.
                String params = CommonUtil.getBase64(user);
                if (NetworkUtil.isConnected(this)) {
                    mvpPresenter.submitUser(params, imgUrl);
                    // The loading dialog is closed again by loadSuccess or onFail.
                    showDialogLoading();
                } else {
                    CommonUtil.toast(getString(R.string.net_error_header));
                }

                break;
            case R.id.layout_compile_avatar:
                // Request code 4 is the one matched in onActivityResult.
                readyGoForResult(PhotoTailorActivity.class, 4);
                break;
            case R.id.layout_compile_nickname:
                b = new Bundle();
                b.putString("nickname", nickname);
                readyGo(NicknameActivity.class, b);
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true makes this activity receive posted Notices in dealRxbus, which is how the
        // edit from NicknameActivity arrives.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 1) {
            // Type 1 is posted by NicknameActivity with a String payload, so the cast holds for
            // that sender.
            nickname = (String) notice.content;
            compileNicknameTxt.setText(nickname);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                // A null Intent leaves imgUrl and the shown avatar unchanged.
                if (data != null) {
                    imgUrl = data.getStringExtra("result_path");
                    Glide.with(this).load("file://" + imgUrl).into(compileAvatarImg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected CompileUserPresenter createPresenter() {
        mvpPresenter = new CompileUserPresenter(this);
        return mvpPresenter;
    }

    @Override
    public void loadSuccess() {
        showDialogDismiss();
        // Closes the screen, then posts a type-0 Notice for other subscribers.
        finish();
        post(new Notice(0));
    }

    @Override
    public void onFail(String message) {
        showDialogDismiss();
        CommonUtil.toast(message);
    }
}
