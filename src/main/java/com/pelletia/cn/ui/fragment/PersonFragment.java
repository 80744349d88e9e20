/*
 * Shows the signed-in driver's profile page and lets each row open the matching screen. On first
 * visibility it paints the avatar and nickname from the application's cached UserInfo. If the
 * device is online it then asks the presenter for fresh data behind a loading dialog, and
 * loadSuccess or loadFail closes that dialog. loadSuccess keeps three status strings: licence
 * review, real-name review and company id. onClick reads them to choose between starting a screen
 * and showing a toast. dealRxbus changes the same fields and labels when a bus notice arrives, so
 * taps follow the newest state without another request.
 */
package com.pelletia.cn.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseMvpFragment;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.entity.UserInfo;
import com.pelletia.cn.presenter.PersonPresenter;
import com.pelletia.cn.ui.actiivty.logistics.LogisticsDetailActivity;
import com.pelletia.cn.ui.actiivty.person.AdvantageLineActivity;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.actiivty.person.CertificationActivity;
import com.pelletia.cn.ui.actiivty.person.CompileUserActivity;
import com.pelletia.cn.ui.actiivty.person.EvaluateActivity;
import com.pelletia.cn.ui.actiivty.person.LogicticsActivity;
import com.pelletia.cn.ui.actiivty.person.PictureActivity;
import com.pelletia.cn.ui.actiivty.person.SetActivity;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.NetworkUtil;
import com.pelletia.cn.view.IPersonView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class PersonFragment extends BaseMvpFragment<PersonPresenter> implements IPersonView {

    @BindView(R.id.img_person_avatar)
    public ImageView personAvatarImg;
    @BindView(R.id.txt_person_nickname)
    public TextView personNicknameTxt;
    @BindView(R.id.txt_person_num)
    public TextView personNumTxt;
    @BindView(R.id.txt_person_type)
    public TextView personTypeTxt;
    @BindView(R.id.txt_person_cars)
    public TextView personCarsTxt;
    @BindView(R.id.txt_person_history)
    public TextView personHistoryTxt;
    @BindView(R.id.txt_person_level)
    public TextView personLevelTxt;
    @BindView(R.id.txt_person_diving)
    public TextView personDivingTxt;
    @BindView(R.id.txt_person_certificate)
    public TextView personCertificateTxt;
    @BindView(R.id.txt_person_logistics)
    public TextView personLogisiticsTxt;
    /**
     * Stays null until loadSuccess or a bus notice sets it, and while it is null the licence row
     * ignores taps; the same holds for the next two fields and their rows.
     */
    private String driverLicenseAuth;
    private String realnameAuth;
    private String companyid;

    @Override
    protected PersonPresenter createPresenter() {
        // The field is set here as well as returned, so onFirstUserVisible can call mvpPresenter
        // directly.
        mvpPresenter = new PersonPresenter(this);
        return mvpPresenter;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_person;
    }

    /**
     * Does nothing, because all loading waits until the page first becomes visible.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The cached user is drawn at once, so the avatar and nickname appear even offline; the
        // other labels stay as the layout left them until loadSuccess runs.
        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        loadData(userInfo);
        if (NetworkUtil.isConnected(getContext())) {
            mvpPresenter.reqUserInfo();
            // The dialog opens after the request is sent, and loadSuccess or loadFail closes it.
            showDialogLoading();
        } else {
            // When offline, no request is made, so the three status fields stay null and their
            // rows do nothing until a bus notice fills them.
            CommonUtil.toast(getString(R.string.net_error_header));
        }
    }

    private void loadData(UserInfo data) {
        // The head image path is appended to a fixed host prefix and loaded as a Bitmap.
        // setResource can then wrap it in a circular RoundedBitmapDrawable instead of showing a
        // square crop.
        Glide.with(getContext()).load("https://www.cargo-demo.example" + data.getHeadimage()).asBitmap().centerCrop().into(new BitmapImageViewTarget(personAvatarImg) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                drawable.setCircular(true);
                personAvatarImg.setImageDrawable(drawable);
            }
        });
        // An empty nickname falls back to the app name, so the label is never left blank.
        personNicknameTxt.setText(CommonUtil.isEmpty(data.getNickname()) ? getString(R.string.app_name) : data.getNickname());
    }

    @Override
    public void loadSuccess(UserInfo info) {
        personNumTxt.setText(info.getCarNo());
        personTypeTxt.setText(info.getCarType());
        personCarsTxt.setText(info.getCarNumber());
        personHistoryTxt.setText(info.getOrderNumber());
        //评分
        personLevelTxt.setText("5");
        //驾照认证
        driverLicenseAuth = info.getDriverLicenseAuth();
        // Three-way mapping: "no" shows the unverified label, "wait" shows in-review, and any
        // other value shows verified; for example, "yes" ends up as verified.
        if (driverLicenseAuth.equals("no")) {
            personDivingTxt.setText("未认证");
        } else if (driverLicenseAuth.equals("wait")) {
            personDivingTxt.setText("审核中");
        } else {
            personDivingTxt.setText("已认证");
        }
        //身份认证
        realnameAuth = info.getRealnameAuth();
        // Real-name status uses the same mapping as the licence status above it.
        if (realnameAuth.equals("no")) {
            personCertificateTxt.setText("未认证");
        } else if (realnameAuth.equals("wait")) {
            personCertificateTxt.setText("审核中");
        } else {
            personCertificateTxt.setText("已认证");
        }
        //获取物流公司ID
        companyid = info.getCompanyid();
        //物流公司名
        personLogisiticsTxt.setText("");
        // The dialog closes only after every label is set.
        showDialogDismiss();
    }

    @Override
    public void loadFail(String msg) {
        CommonUtil.toast(msg);
        showDialogDismiss();
    }

    @OnClick({R.id.layout_person, R.id.layout_person_car, R.id.layout_person_order, R.id.layout_person_certificate,
            R.id.layout_person_line, R.id.layout_person_logistics, R.id.layout_person_evaluate,
            R.id.layout_person_set, R.id.layout_person_diving})
    public void onClick(View v) {
        // Three cases rely on the fields filled by loadSuccess or dealRxbus; the rest always start
        // a fixed screen.
        switch (v.getId()) {
            case R.id.layout_person:
                //个人信息编辑
                readyGo(CompileUserActivity.class);
                break;
            case R.id.layout_person_car:
                //车辆管理
                readyGo(CarManageActivity.class);
                break;
            case R.id.layout_person_order:
                //历史订单
                post(new Notice(13));
                break;
            case R.id.layout_person_certificate:
                //身份认证
                // Until the profile has arrived the state is unknown, and the tap does nothing.
                if (realnameAuth == null) break;
                // "no" opens the upload screen; "wait", or any verified value, only shows a toast.
                if (realnameAuth.equals("no")) {
                    readyGo(CertificationActivity.class);
                } else if (realnameAuth.equals("wait")) {
                    CommonUtil.toast("正在审核中，请耐心等待");
                } else {
                    CommonUtil.toast("您已经完成认证");
                }
                break;
            case R.id.layout_person_diving:
                // The licence row works like the certificate row, but "no" opens PictureActivity
                // with type "diving" in the bundle.
                if (driverLicenseAuth == null) break;
                if (driverLicenseAuth.equals("no")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "diving");
                    readyGo(PictureActivity.class, bundle);
                } else if (driverLicenseAuth.equals("wait")) {
                    CommonUtil.toast("正在审核中，请耐心等待");
                } else {
                    CommonUtil.toast("您已经完成认证");
                }
                break;
            case R.id.layout_person_line:
                //优势线路
                readyGo(AdvantageLineActivity.class);
                break;
            case R.id.layout_person_logistics:
                //物流管理
                if (companyid == null) break;
                // "quit" opens the company list screen. Any other value is passed as "id" to the
                // detail screen, so a companyid of "42" opens the details of company 42.
                if (companyid.equals("quit")) {
                    readyGo(LogicticsActivity.class);
                } else {
                    Bundle bundleLogistics = new Bundle();
                    bundleLogistics.putString("id", companyid);
                    readyGo(LogisticsDetailActivity.class, bundleLogistics);
                }
                break;
            case R.id.layout_person_evaluate:
                //评价管理
                readyGo(EvaluateActivity.class);
                break;
            case R.id.layout_person_set:
                //设置
                readyGo(SetActivity.class);
                break;
        }
    }

    //=============================RxBus=============================
    @Override
    protected boolean isBindRxBusHere() {
        // Returns true so this fragment handles bus notices in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Type 0 repaints the avatar and nickname from the cached user. Types 10 and 11 set the
        // licence or real-name state to "wait" in both the label and the field, so later taps show
        // the in-review toast and don't reopen the upload screen. Type 15 sets companyid to
        // "quit". Other types are ignored.
        switch (notice.type) {
            case 0:
                UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
                Glide.with(getContext()).load("https://www.cargo-demo.example" + userInfo.getHeadimage()).asBitmap().centerCrop().into(new BitmapImageViewTarget(personAvatarImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        drawable.setCircular(true);
                        personAvatarImg.setImageDrawable(drawable);
                    }
                });
                // Unlike loadData, the nickname here is set as it is, with no app-name fallback.
                personNicknameTxt.setText(userInfo.getNickname());
                break;
            case 10:
                personDivingTxt.setText("审核中");
                driverLicenseAuth = "wait";
                break;
            case 11:
                personCertificateTxt.setText("审核中");
                realnameAuth = "wait";
                break;
            case 15:
                companyid = "quit";
                break;
        }
    }
}
