/*
 * Home screen with three tabs (home, orders, person) held in a non-swipeable pager. On creation it
 * builds the fragments, asks for any missing storage and location permissions, sends the push id
 * once, sets the working state on first launch, and starts the location and trace helpers. The
 * start button toggles the stored working state through JPushPresenter. The result comes back in
 * onSuccess, which updates the button and saves "isWorking", and that saved value drives the next
 * toggle. RxBus notices can close the screen or switch tabs.
 */
package com.pelletia.cn.ui.actiivty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseApplication;
import com.pelletia.cn.base.BaseFragment;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.entity.Notice;
import com.pelletia.cn.map.ILocationInterface;
import com.pelletia.cn.map.LocationUtil;
import com.pelletia.cn.map.TraceUtil;
import com.pelletia.cn.presenter.JPushPresenter;
import com.pelletia.cn.ui.actiivty.home.SupplyGoodsActivity;
import com.pelletia.cn.ui.adapter.MainPagerAdapter;
import com.pelletia.cn.ui.fragment.HomeFragment;
import com.pelletia.cn.ui.fragment.OrderFragment;
import com.pelletia.cn.ui.fragment.PersonFragment;
import com.pelletia.cn.ui.view.CustomViewPager;
import com.pelletia.cn.util.CommonUtil;
import com.pelletia.cn.utils.GsonTools;
import com.pelletia.cn.utils.SharePrefUtil;
import com.pelletia.cn.view.IJPushView;
import com.baidu.mapapi.model.LatLng;
import com.example.test.BDmove;

import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity<JPushPresenter> implements IJPushView {

    @BindView(R.id.viewpager)
    public CustomViewPager viewPager;
    @BindView(R.id.group_main)
    public RadioGroup mainGroup;
    @BindView(R.id.btn_order)
    public RadioButton orderBtn;
    @BindView(R.id.btn_person)
    public RadioButton personBtn;
    @BindView(R.id.btn_begin)
    public Button beginBtn;
    @BindView(R.id.img_begin)
    public ImageView beginImg;
    /**
     * List order must match the tab indexes used below: 0 is home, 1 is orders, 2 is person.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    private static final int authBaseRequestCode = 1;

    /**
     * hasBasePhoneAuth checks these three permissions, and the same array is passed to
     * requestPermissions.
     */
    private static final String[] authBaseArr = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @SuppressLint("NewApi")
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        BaseApplication.getInstance().finishActivity();
        HomeFragment homeFragment = new HomeFragment();
        OrderFragment orderFragment = new OrderFragment();
        PersonFragment personFragment = new PersonFragment();

        fragments.add(homeFragment);
        fragments.add(orderFragment);
        fragments.add(personFragment);

        // The request is made only when at least one permission is missing. The answer arrives in
        // onRequestPermissionsResult.
        if (!hasBasePhoneAuth(this)) {
            this.requestPermissions(authBaseArr, authBaseRequestCode);
        }
        // The push id is sent only while "ispush" is false and a non-empty "registid" has been
        // stored.
        boolean isPush= SharePrefUtil.getBoolean(this,"ispush",false);
        if (!isPush){
            String id =  SharePrefUtil.getString(this,"registid", "");
            if(!CommonUtil.isEmpty(id)){
                mvpPresenter.setPushInfo(id);
            }
        }

        //设置工作状态
        boolean isFirst = SharePrefUtil.getBoolean(this,"isFirst",true);
        // On the first launch, the working state is set to "yes","yes" and "isFirst" is cleared,
        // so this runs only once per install data.
        if(isFirst){
            mvpPresenter.setWorking("yes","yes");
            SharePrefUtil.saveBoolean(this,"isFirst",false);
        }


        LocationUtil.getInstance().init(this, new ILocationInterface() {
            @Override
            public void getLocationLatLng(LatLng locationLatLng) {
                // Each location fix overwrites "locationLatLng" with the LatLng serialized as
                // JSON.
                SharePrefUtil.saveString(MainActivity.this,"locationLatLng", GsonTools.createGsonString(locationLatLng));
            }
        });

        TraceUtil.getInstance().initTrace(getApplicationContext(), BaseApplication.getInstance().getUserId_2());




    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so only the radio group changes pages. A limit of 3 keeps all three
        // fragments alive.
        viewPager.setScrollable(false);
        viewPager.setOffscreenPageLimit(3);
        //默认显示首页
        viewPager.setCurrentItem(0);
        // The tab listener is attached only when CommonUtil.isPhone returns true. Otherwise
        // tapping a tab does not change the page.
        if (CommonUtil.isPhone(this)) {
            mainGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.btn_home:
                            viewPager.setCurrentItem(0, false);
                            break;
                        case R.id.btn_order:
                            viewPager.setCurrentItem(1, false);
                            break;
                        case R.id.btn_person:
                            viewPager.setCurrentItem(2, false);
                            break;

                    }
                }
            });
        }
    }


    /**
     * Sends the opposite of the stored working state, with both flags defaulting to true when
     * unset. For example, isWorking true and textSpeech false send setWorking("no","no"). The
     * loading dialog shown here is dismissed in onSuccess or onFail.
     */
    private void goOrder(){
        boolean textSpeech = SharePrefUtil.getBoolean(this,"textSpeech",true);
        boolean working = SharePrefUtil.getBoolean(this,"isWorking",true);
        String work = working==true?"no":"yes";
        String textSp = textSpeech==true?"yes":"no";
        mvpPresenter.setWorking(work,textSp);
        showDialogLoading();
    }

    @OnClick({R.id.btn_begin,R.id.img_begin})
    public void toBegin(){
        if (CommonUtil.isPhone(this)) {
            goOrder();
        }
    }

    @OnClick(R.id.btn_order_logistics)
    public void onClick() {
        if (CommonUtil.isPhone(this)) {
            BDmove.startAct(this, SupplyGoodsActivity.class);
        }
    }

    /**
     * Back presses need a double press: a press more than 2000 ms after exitTime shows a toast and
     * resets the clock. For example, presses at 0 ms and 1500 ms finish the screen, while presses
     * at 0 ms and 2500 ms only show the toast twice. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Type 7 closes this screen.
        if (notice.type == 7) {
            finish();
        }
        // Type 13 shows the orders page and checks its radio button.
        if (notice.type == 13) {
            viewPager.setCurrentItem(1);
            orderBtn.setChecked(true);
        }
        if (notice.type == 14) {
            viewPager.setCurrentItem(3);
            personBtn.setChecked(true);
        }
    }

    @Override
    protected JPushPresenter createPresenter() {
        mvpPresenter = new JPushPresenter(this);
        return mvpPresenter;
    }

    /**
     * The server reply decides the label. "yes" shows the start icon with "出车" and saves isWorking
     * true; anything else shows the end icon with "收车" and saves false. goOrder then sends the
     * opposite next time.
     */
    @Override
    public void onSuccess(String work) {
        showDialogDismiss();
        if(work.equals("yes")){
            beginImg.setImageResource(R.mipmap.ic_home_start);
            beginBtn.setText("出车");
            SharePrefUtil.saveBoolean(this,"isWorking",true);
        }else {
            beginImg.setImageResource(R.mipmap.ic_home_end);
            beginBtn.setText("收车");
            SharePrefUtil.saveBoolean(this,"isWorking",false);
        }

    }

    @Override
    public void onFail(String message) {
        showDialogDismiss();
        CommonUtil.toast(message);
    }

    /**
     * 判断是否有基础定位授权
     *
     * @param activity
     * @return
     */
    private boolean hasBasePhoneAuth(Activity activity) {
        // Returns false at the first permission that is not granted, and true only when all three
        // are granted.
        PackageManager pm = activity.getPackageManager();
        boolean isFlag = false;
        for (String auth : authBaseArr) {
            int ret = pm.checkPermission(auth, activity.getPackageName());
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return isFlag;
            }
        }
        isFlag = true;
        return isFlag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. The toast shows when the array is empty or when
        // READ_EXTERNAL_STORAGE, the first permission in the request, was denied.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            CommonUtil.toast("权限不足,会导致系统崩溃，请去设置页面开启权限");
        }
    }
}
