/*
 * A button that counts down once onClick is called. It disables itself, shows the remaining
 * seconds followed by a suffix, and after the count passes zero it is enabled again with its
 * starting text. A Timer thread sends one message per second to a Handler, which changes the text
 * on the thread that created the button. backInital and onDestroy cancel the timer.
 */
package com.pelletia.cn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class TimeButton extends Button {

    /**
     * Countdown length in milliseconds, 60 seconds by default. It is read only when onClick starts
     * a run, so setLenght affects the next countdown.
     */
    private long lenght = 60 * 1000;

    private long time;
    private String textafter = "秒后重新获取";
    private String textbefore = "获取验证码";

    private Timer t;
    private TimerTask tt;

    private boolean isClicked = false;

    public boolean isClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        public void handleMessage(Message msg) {
            // The value is shown before it is decreased. With 60000 ms the ticks show 60 down to
            // 0; after 0 is shown, time becomes -1000 and the button resets, which makes 61 ticks.
            TimeButton.this.setText((time / 1000) + textafter);
            time -= 1000;
            if (time < 0) {
                backInital();
            }
        }
    };
    private long type = 1;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化按钮
     */
    public void backInital() {
        TimeButton.this.setEnabled(true);
        TimeButton.this.setText(textbefore);
        clearTimer();
        isClicked = false;
    }

    /**
     * 初始化定时器和任务
     */
    private void initTimer() {
        time = lenght;
        t = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
    }

    /**
     * 清空定时器
     */
    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null) {
            t.cancel();
        }
        // Clearing both references means a stopped timer is never reused, because onClick always
        // builds a fresh pair.
        t = null;
    }

    /**
     * 开始执行点击事件
     */
    public void onClick() {
        // Not tied to the button's own clicks: callers invoke it themselves, for example from a
        // click listener.
        initTimer();
        setText((time / 1000) + textafter);
        setEnabled(false);
        // A delay of zero makes the first tick run at once, and it shows the same starting count
        // that setText just set.
        t.schedule(tt, 0, 1000);
        isClicked = true;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        clearTimer();
    }

    public void onCreate(Bundle bundle) {

    }


    /**
     * 设置点击时的文字
     *
     * @param text
     * @return
     */
    public TimeButton setTextAfter(String text) {
        this.textafter = text;
        return this;
    }

    /**
     * 设置还没点击时的文字
     *
     * @param text
     * @return
     */
    public TimeButton setTextBefore(String text) {
        this.textbefore = text;
        // The new text shows at once, while setTextAfter only appears from the next tick.
        setText(textbefore);
        return this;
    }

    /**
     * 设置计时的时间
     *
     * @param time 以毫秒为单位
     * @return
     */
    public TimeButton setLenght(long time) {
        this.lenght = time;
        return this;
    }
}
