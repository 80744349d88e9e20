/*
 * Photo picker screen: it shows a grid of photos from one album or from the recent set, plus a
 * pop-over album list, and returns the chosen photos to its caller under the extra "photos".
 * processLogic builds a PhotoSelectPresenter, whose worker-thread queries call back into showAlbum
 * and showPhoto. The grid adapter's listeners edit the presenter's static selectList, which the
 * finish button, the preview screen and the results all read. In single mode a tap on a photo
 * returns it at once and the finish and preview bar is hidden. Otherwise checks are capped at
 * selectNumber and a tap opens the preview screen. Camera results (request 1) and preview results
 * (request 2) arrive in onActivityResult.
 */
package com.pelletia.cn.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseMvpActivity;
import com.pelletia.cn.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Class：选择图片对应界面的activity
 */
public class PhotoSelectActivity extends BaseMvpActivity implements IphotoView {


    /*<editor-fold desc="内部变量">*/

    /*<editor-fold desc="view组件">*/

    /**
     * 相册列表
     */
    @BindView(R.id.lv_ablum_ar)
    protected ListView albumList;

    /**
     * 相片列表
     */
    @BindView(R.id.gv_photos)
    protected GridView photoGridview;

    /**
     * 顶部标题
     */
    @BindView(R.id.txt_select_photo)
    protected TextView selectTxt;

    /**
     * 最上层的框
     */
    @BindView(R.id.rlayout_photo_list)
    protected RelativeLayout albumRlayout;

    /**
     * 预览文字
     */
    @BindView(R.id.tv_preview_ar)
    protected TextView previewTxt;

    /**
     * 分线标签
     */
    @BindView(R.id.tv_line_ar)
    protected TextView divisionText;

    /**
     * 完成按钮
     */
    @BindView(R.id.finish_btn)
    protected TextView finishBtn;

    /*</editor-fold>*/

    /**
     * 手机相册adapter
     */
    private AlbumAdapter albumAdapter;

    /**
     * 手机相片adapter
     */
    private PhotoListAdapter photoAdapter;

    /**
     * 上次所选的相册
     */
    private AlbumObject prevAlbum = null;

    /**
     * 控制类
     */
    private PhotoSelectPresenter presenter;

    /**
     * 最大可选择张数
     */
    private int selectNumber = 0;

    /**
     * 是否单选
     */
    private boolean singleModel = false;


    /*</editor-fold>*/

    //region 重写父类方法

    @Override
    protected BasePresenter createPresenter() {
        // The presenter this screen uses is created in processLogic instead, so the base class
        // receives null here.
        return null;
    }

    /**
     * 加载view
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_select);
    }

    /**
     * 逻辑处理
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The album comes from the presenter's albumArray by row, so its name becomes the
                // title even for row 0, which is handled below as the recent-photos entry.
                final AlbumObject data = presenter.getAlbumObjectByPosition(position);

                data.setCheck(true);
                selectTxt.setText(data.getName());

                // The previous album is unchecked only when the name differs, so tapping the same
                // album twice leaves it checked; prevAlbum is first seeded by showAlbum.
                if (prevAlbum != null && !data.getName().equals(prevAlbum.getName()))
                    prevAlbum.setCheck(false);

                albumAdapter.notifyDataSetChanged();

                // Row 0 reloads the recent photos and any other row queries that album by name;
                // either result arrives later, on the main thread, through showPhoto.
                if (position == 0)
                    presenter.getRecentlyPhoto();

                else
                    presenter.getPhotoByAblumName(data);

                hideAlbum();

                // Remembered so that the next album tap can uncheck this one.
                prevAlbum = data;

            }
        });

        finishBtn.setActivated(false);//设置完成按钮不可用

        presenter = new PhotoSelectPresenter(this, this);
        presenter.initialized();//开始查询图片列表

        // singleModel comes from getBundleExtras; in single mode the multi-select bar is hidden
        // because a photo tap returns that photo directly.
        if (singleModel) {

            finishBtn.setVisibility(View.GONE);
            divisionText.setVisibility(View.GONE);
            previewTxt.setVisibility(View.GONE);

        } else {

            finishBtn.setVisibility(View.VISIBLE);
            divisionText.setVisibility(View.VISIBLE);
            previewTxt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 绑定事件监听
     */
    @Override
    protected void setListener() {


    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.back_imgbtn)
    protected void onBackClick() {

        // The caller gets RESULT_CANCELED with no data Intent.
        setResult(RESULT_CANCELED);
        this.finish();
    }

    /**
     * 物理按键被按下后执行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }

        // Only back is consumed, so its default handling never runs; other keys, such as volume,
        // keep theirs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 选择按钮点击事件
     */
    @OnClick(R.id.txt_select_photo)
    protected void onSelectClick(View view) {

        if (albumRlayout.getVisibility() == View.VISIBLE) {
            hideAlbum();

        } else {
            popAlbum();
        }
    }

    /**
     * 预览按钮点击事件
     */
    @OnClick(R.id.tv_preview_ar)
    protected void onPreviewClick(View view) {

        // Preview mode 0 starts at index 0, whereas a grid tap uses mode 1 with the tapped
        // position.
        scanPic(0, 0);
    }

    /**
     * 遮罩层点击事件
     */
    @OnClick(R.id.rlayout_photo_list)
    protected void onAlbumListOutSideClick() {

        hideAlbum();
    }

    /**
     * 完成按钮点击事件
     */
    @OnClick(R.id.finish_btn)
    protected void onFinishClick() {

        // selectList is static on the presenter, so it outlives this activity instance, and a
        // selection made on an earlier visit stays until it is unchecked.
        ArrayList<PhotoObject> list = PhotoSelectPresenter.selectList;
        int size = list.size();

        if (size == 0) {

            showToast("请选中图片");

        } else {


            setResultActivity(PhotoSelectPresenter.selectList);

        }
    }

    /**
     * 获取Bundle参数
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt and getBoolean return 0 and false when a key is absent; with selectNumber 0 no
        // photo can be checked in multi mode, because size < selectNumber never holds.
        this.selectNumber = extras.getInt("selectNumber");
        this.singleModel = extras.getBoolean("singleModel");
    }


    /**
     * 选择图片完成事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is -1 (all bits set) and RESULT_CANCELED is 0, so the AND keeps the request
        // code only on success. For example, request 2 with OK gives 2 & -1 = 2, while any cancel
        // gives 0 and matches no case.
        switch (requestCode & resultCode) {

            /**
             * 相机拍照结果
             */
            case 1:

                // Set by presenter.selectPicFromCamera, which launched the camera with request
                // code 1 and told it to write to this file.
                File file = presenter.getCameraFile();

                if (file != null && resultCode == RESULT_OK) {

                    PhotoObject obj = new PhotoObject(file.getAbsolutePath(),true);

                    // 通知系统刷新相册
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // Asks the media scanner to index the new file so that it shows up in the
                    // device gallery and in later album queries.
                    Uri dataUri = Uri.parse("file://" + file.getAbsolutePath());
                    scannerIntent.setData(dataUri);
                    sendBroadcast(scannerIntent);


                    // A camera shot is returned on its own, without the grid selection held in
                    // selectList.
                    ArrayList<PhotoObject> list = new ArrayList<>();

                    list.add(obj);

                    setResultActivity(list);

                }

                break;

            /**
             * 选择相册图片结果
             */
            case 2:
                // On OK from the preview screen, the shared selection is returned as it stands.
                setResultActivity(PhotoSelectPresenter.selectList);

                break;
        }
    }


    //endregion

    /**
     * 返回所有已选择图片
     */
    private void setResultActivity(ArrayList<PhotoObject> list) {

        Intent intent = new Intent();
        // PhotoTailorActivity reads this list back under the same "photos" key and uses its first
        // element.
        intent.putParcelableArrayListExtra("photos", list);

        setResult(RESULT_OK, intent);
        this.finish();
    }

    /*********************************************************************************************/


    /**
     * 浏览图片
     */
    private void scanPic(int scanType, int index) {

        Bundle bundle = new Bundle();
        bundle.putInt("selectNumber", selectNumber);
        bundle.putInt("scanType", scanType);
        bundle.putInt("index", index);
        // Request code 2 matches case 2 in onActivityResult, so an OK from the preview returns
        // selectList directly.
        readyGoForResult(PhotoListScanActivity.class, 2, bundle);


    }

    /**
     * 弹出相册列表
     */
    private void popAlbum() {

        albumRlayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏相册列表
     */
    private void hideAlbum() {

        albumRlayout.setVisibility(View.GONE);
    }

    /*********************************************************************************************/

    @Override
    public void showAlbum(ArrayList<AlbumObject> list) {

        // The adapter is built once, around the first list it receives; later calls only notify it
        // and do not hand it the new list.
        if (albumAdapter == null) {

            albumAdapter = new AlbumAdapter(list);

            albumList.setAdapter(albumAdapter);

        }

        albumAdapter.notifyDataSetChanged();

        // prevAlbum is seeded with row 0, the recent entry, only when at least two rows exist;
        // with one row it keeps its earlier value.
        if (list != null && list.size() > 1)
            prevAlbum = list.get(0);
    }

    @Override
    public void showPhoto(ArrayList<PhotoObject> list, boolean isAll) {

        if (photoAdapter == null) {
            photoAdapter = new PhotoListAdapter(this, list, getmScreenWidth(), new GridViewItemListener() {

                @Override
                public void onCheckedChanged(PhotoObject photoModel, int position) {

                    ArrayList<PhotoObject> selectArray = PhotoSelectPresenter.selectList;

                    // An already checked photo is always unchecked and removed. A new check is
                    // refused once selectList holds selectNumber items: with selectNumber 3 and
                    // three already chosen, a fourth tap only shows the limit toast.
                    if (photoModel.isChecked()) {

                        photoModel.setChecked(false);
                        photoAdapter.notifyDataSetChanged();
                        selectArray.remove(photoModel);

                    } else {

                        if (selectArray.size() < selectNumber) {

                            photoModel.setChecked(true);
                            photoAdapter.notifyDataSetChanged();
                            selectArray.add(photoModel);

                        } else {

                            showToast("你最多只能选择" + selectNumber + "张图片");
                        }
                    }

                    changeSubmitTxt();
                }

                @Override
                public void onItemClick(PhotoObject obj, int position) {
                    // Single mode returns just the tapped photo and leaves selectList untouched;
                    // multi mode opens the preview in mode 1 at the tapped position.
                    if (singleModel) {

                        ArrayList<PhotoObject> select = new ArrayList<>();
                        select.add(obj);

                        setResultActivity(select);

                    } else
                        scanPic(1, position);

                }
            }, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The camera is launched with request code 1, and its photo comes back through
                    // case 1 of onActivityResult.
                    presenter.selectPicFromCamera();
                }
            }, singleModel);

            photoGridview.setAdapter(photoAdapter);

        } else {
            photoAdapter.setArrayList(list);
        }

        // isAll is true for the recent set and false for a single album, as the presenter's
        // handler passes it.
        photoAdapter.setAll(isAll);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 改变已选图片数量
     */
    private void changeSubmitTxt() {

        ArrayList<PhotoObject> list = PhotoSelectPresenter.selectList;

        int length = list.size();

        // For example, 2 chosen with selectNumber 9 shows 完成(2/9) and 预览(2).
        if (length == 0) {

            finishBtn.setText("完成");
            // Finish is only deactivated, not disabled, so it stays clickable and onFinishClick
            // shows a toast when nothing is chosen; preview, by contrast, is disabled.
            finishBtn.setActivated(false);

            previewTxt.setText("预览");
            previewTxt.setEnabled(false);

        } else {

            finishBtn.setText("完成(" + length + "/" + this.selectNumber + ")");
            finishBtn.setActivated(true);

            previewTxt.setText("预览(" + length + ")");
            previewTxt.setEnabled(true);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // photoAdapter is null until the first showPhoto, so an early resume does nothing. After
        // that, each return re-reads the static selectList, and the checks and counts follow any
        // change made to it while this screen was in the background.
        if (photoAdapter != null) {

            photoAdapter.notifyDataSetChanged();

            changeSubmitTxt();
        }

    }

    /*********************************************************************************************/

}
