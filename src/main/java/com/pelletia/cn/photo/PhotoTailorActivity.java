/*
 * Crop screen. On start it opens PhotoSelectActivity in single mode with request code 3 and shows
 * the returned photo in ClipImageLayout. On submit it clips and saves the image on a worker
 * thread, then passes the saved path inside an Intent under "result_path" to a handler. The
 * handler sets the result and finishes on the UI thread. Cancelling the picker finishes this
 * screen too.
 */
package com.pelletia.cn.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Class：图片裁剪
 */
public class PhotoTailorActivity extends BaseActivity {


    /*<editor-fold desc="内部变量">*/

    /*<editor-fold desc="view组件">*/

    /**
     * 剪切组件
     */
    @BindView(R.id.clipImageLayout)
    protected ClipImageLayout clipLayout;

    /*</editor-fold>*/

    private PhotoObject selectPhoto;

    /*</editor-fold>*/

    //region 继承父类函数重写

    /**
     * 加载view
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_tailor);
    }

    /**
     * 逻辑处理
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // selectNumber 1 and singleModel true make the picker return one photo per tap instead of
        // showing its multi-select bar.
        Bundle bundle = new Bundle();
        bundle.putInt("selectNumber", 1);
        bundle.putBoolean("singleModel", true);

        // Request code 3 is the value onActivityResult matches.
        readyGoForResult(PhotoSelectActivity.class,3,bundle);

        clipLayout.setHorizontalPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_50));
    }

    /**绑定事件监听*/
    @Override
    protected void setListener() {


    }

    //endregion

    @OnClick(R.id.imgbtn_back)
    protected void onFinish(View view) {
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {

        new Thread() {
            @Override
            public void run() {
                super.run();

                Bitmap bitmap = clipLayout.clip();
                // Stays empty when no photo was chosen or saving throws; the handler then returns
                // RESULT_CANCELED with no data.
                String path = "";
                try {
                    if (selectPhoto != null)
                        path = FileUtil.saveBitmap(selectPhoto.getOriginalPath(), bitmap, mContext, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("result_path", path);
                Message msg = handler.obtainMessage();
                msg.obj = intent;
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        }.start();


    }

    /*********************************************************************************************/

    /**
     * 选择图片完成事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK (-1) the AND keeps 3; with RESULT_CANCELED (0) it yields 0, falls to
        // default, and the check below finishes the screen.
        switch (requestCode & resultCode) {


            /**
             * 选择相册图片结果
             */
            case 3:

                if (data != null) {
                    ArrayList<PhotoObject> list = data.getParcelableArrayListExtra("photos");

                    // Only the first photo is used, which is the one the single-mode picker
                    // returns.
                    selectPhoto = list.get(0);
                    if (selectPhoto != null)
                        clipLayout.setImageUrl(selectPhoto.getOriginalPath());
                    else
                        finish();

                }

                break;

            default:
                break;
        }

        // A cancelled pick also closes this screen, so it does not stay open without a photo to
        // crop.
        if (resultCode == RESULT_CANCELED && requestCode == 3) {
            finish();
        }
    }

    /**
     * Runs on the UI thread, so the result is set and the screen finished there rather than from
     * the worker thread. An empty path is a failure: callers keep their previous photo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = (Intent) msg.obj;
            if (intent.getStringExtra("result_path").isEmpty()) setResult(RESULT_CANCELED);
            else setResult(RESULT_OK, intent);
            finish();
        }
    };

}
