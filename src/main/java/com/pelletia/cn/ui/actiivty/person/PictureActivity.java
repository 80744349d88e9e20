/*
 * Lets the user pick front and back photos for one of three document kinds, chosen by the "type"
 * extra, and hands on the two file paths. getBundleExtras stores type, and processLogic maps it to
 * KEY and to the title, intro, placeholder images and captions that loadView shows. Tapping either
 * panel opens PhotoTailorActivity with request code 5 (front) or 6 (back), and onActivityResult
 * stores the returned path and displays it. The submit text posts a Notice with both paths, then
 * closes the screen, except for "diving", which first uploads both images through submit.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.entity.CarObject;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.RequestObject;
import com.pelletia.cn.interfaces.SubscriberCallBack;
import com.pelletia.cn.photo.PhotoTailorActivity;
import com.pelletia.cn.util.AppClient;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.util.MD5;
import com.pelletia.cn.util.ResultResponse;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.RoundImageView;
import com.bumptech.glide.Glide;

import okhttp3.MultipartBody;

public class PictureActivity extends BaseActivity {
    @BindView(R.id.txt_top_title)
    public TextView titleTopTxt;
    @BindView(R.id.txt_top_text)
    public TextView textTxt;
    @BindView(R.id.txt_picture_intro)
    public TextView pictureIntroTxt;
    @BindView(R.id.img_main)
    public RoundImageView mainImg;
    @BindView(R.id.img_main_camera)
    public ImageView mainCameraImg;
    @BindView(R.id.txt_main)
    public TextView mainTxt;
    @BindView(R.id.img_vice)
    public RoundImageView viceImg;
    @BindView(R.id.img_vice_camera)
    public ImageView viceCameraImg;
    @BindView(R.id.txt_vice)
    public TextView viceTxt;
    @BindView(R.id.layout_main2)
    public LinearLayout mainLayout;
    @BindView(R.id.layout_vice2)
    public LinearLayout viceLayout;
    /**
     * Document kind from the "type" extra: "license", "person" or "diving". processLogic and
     * onClick both call equals on it, so it must be non-null before they run.
     */
    private String type;
    /**
     * Notice code for the chosen type: 8 for license, 9 for person, 2 for diving. It stays 0 for
     * any other type.
     */
    private int KEY;
    /**
     * Local file paths returned by PhotoTailorActivity for the front and back sides. Both must be
     * non-empty before onClick will submit.
     */
    private String mainImgUrl;
    private String viceImgUrl;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_picture);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textTxt.setVisibility(View.VISIBLE);
        textTxt.setText(getString(R.string.submit));
        // An unrecognised type matches no branch, so the layout keeps its default texts and images
        // and KEY stays 0.
        if (type.equals("license")) {
            // 行驶证
            KEY = 8;
            loadView(getString(R.string.submit_license), getString(R.string.license_intro),
                    R.mipmap.ic_travel_main, R.mipmap.ic_travel_vice, getString(R.string.diver_main),
                    getString(R.string.diver_vice));
        } else if (type.equals("person")) {
            // 身份证
            KEY = 9;
            loadView(
                    getString(R.string.certificate), getString(R.string.certificate_intro),
                    R.mipmap.ic_identity_front, R.mipmap.ic_identity_reverse, getString(R.string.certificate_main),
                    getString(R.string.certificate_vice));
        } else if (type.equals("diving")) {
            KEY = 2;
            loadView(getString(R.string.submit_diving), getString(R.string.diving_intro),
                    R.mipmap.ic_diver_main, R.mipmap.ic_diver_vice, getString(R.string.diver1_main),
                    getString(R.string.diver1_vice));
        }
    }

    /**
     * main is the front side and vice the back. Each side gets a placeholder image and a caption,
     * shown until a chosen photo replaces the image.
     */
    private void loadView(String title, String intro, int main, int vice, String mainStr, String viceStr) {
        titleTopTxt.setText(title);
        pictureIntroTxt.setText(intro);
        mainImg.setImageResource(main);
        mainTxt.setText(mainStr);
        viceImg.setImageResource(vice);
        viceTxt.setText(viceStr);
    }

    @OnClick({R.id.layout_main, R.id.layout_vice})
    public void getPhoto(View view) {
        // Request code 5 marks the front photo and 6 the back. onActivityResult switches on the
        // same two codes, so they must stay in step.
        switch (view.getId()) {
            case R.id.layout_main:
                readyGoForResult(PhotoTailorActivity.class, 5);
                break;
            case R.id.layout_vice:
                readyGoForResult(PhotoTailorActivity.class, 6);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key the field stays null.
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @OnClick({R.id.img_top_back, R.id.txt_top_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.txt_top_text:
                // Both sides are required. If either path is empty, only a toast is shown and
                // nothing is posted.
                if (CommonUtil.isEmpty(mainImgUrl) || CommonUtil.isEmpty(viceImgUrl)) {
                    CommonUtil.toast("信息不完整");
                    return;
                }
                // For every type, both paths go into the drive-licence front and back fields; only
                // KEY differs between the three kinds.
                CarObject carObject = new CarObject();
                carObject.setDriveLicenceFront(mainImgUrl);
                carObject.setDriveLicenceBack(viceImgUrl);
                // The Notice is posted before the type and network checks, so for "diving" it goes
                // out even when no upload is attempted.
                post(new Notice(KEY, carObject));
                // Only "diving" uploads, and it stays open until the upload succeeds; the other
                // types close at once.
                if (type.equals("diving")) {
                    if (NetworkUtil.isConnected(this)) {
                        submit();
                    } else {
                        CommonUtil.toast(getString(R.string.net_error_header));
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Uploads both images for the current user. A request holding the user id is Base64-encoded by
     * CommonUtil.getBase64, and the MD5 of that string plus a fixed suffix is sent as the
     * signature, together with the front and back multipart parts.
     */
    private void submit() {
        RequestObject object = new RequestObject();
        object.setUserid(BaseApplication.getInstance().getUserId_2());
        String data = CommonUtil.getBase64(object);
        MultipartBody.Part mainPart = CommonUtil.getRequestPart(mainImgUrl, "driverlicensefrontside");
        MultipartBody.Part vicePart = CommonUtil.getRequestPart(viceImgUrl, "driverlicensebackside");
        addSubscription(AppClient.getApiService().submitDiving(data, MD5.MD5(data + "YOUR_SIGN_SALT"), mainPart, vicePart),
                new SubscriberCallBack() {
                    @Override
                    protected void onSuccess(Object response) {
                        // On success the screen closes and Notice 10 is posted. On failure it
                        // stays open and shows the response message.
                        showDialogDismiss();
                        CommonUtil.toast("上传成功，请等待审核");
                        finish();
                        post(new Notice(10));
                    }

                    @Override
                    protected void onFailure(ResultResponse response) {
                        super.onFailure(response);
                        showDialogDismiss();
                        CommonUtil.toast(response.message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code, so any non-null returned intent
        // replaces the stored path.
        switch (requestCode) {
            case 5:
                if (data != null) {
                    mainImgUrl = data.getStringExtra("result_path");
                    Glide.with(this).load("file://" + mainImgUrl).centerCrop().into(mainImg);
                    mainLayout.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (data != null) {
                    viceImgUrl = data.getStringExtra("result_path");
                    Glide.with(this).load("file://" + viceImgUrl).centerCrop().into(viceImg);
                    viceLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
