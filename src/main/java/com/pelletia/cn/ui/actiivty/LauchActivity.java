/*
 * Launch screen that shows its layout, starts Baidu statistics and then routes the user after one
 * second. When the timer fires, it opens MainActivity if CommonUtil.isLogin() is true and
 * LoginActivity otherwise, closing itself in both cases through readyGoThenKill.
 */
package com.pelletia.cn.ui.actiivty;

import android.os.Bundle;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;
import com.pelletia.cn.ui.actiivty.login.LoginActivity;
import com.pelletia.cn.util.CommonUtil;
import com.baidu.mobstat.StatService;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LauchActivity extends BaseActivity {
    /**
     * Kept in a field so that onDestroy can cancel the pending one-second route.
     */
    private Subscription timer;
  
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lauch);
    }
  
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        StatService.start(this);// 百度统计
        // 延时
        timer = Observable.timer(1, TimeUnit.SECONDS).subscribe(
                new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The login state is read when the timer fires, not when the screen opens.
                        if (CommonUtil.isLogin()) {
                            readyGoThenKill(MainActivity.class);
                        } else {
                            readyGoThenKill(LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the second is up cancels the routing.
        timer.unsubscribe();
    }

}
