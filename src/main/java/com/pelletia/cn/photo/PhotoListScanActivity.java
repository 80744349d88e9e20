/*
 * Full-screen pager for previewing photos one at a time, with a check toggle and a submit button
 * tied to the shared selection list in PhotoSelectPresenter. The extras choose the page source,
 * the selection cap and the starting page; scanType 0 pages over a copy of the current selection
 * and 1 over the shared photo list. Toggling edits the PhotoObject's flag and selectList together,
 * and submit finishes with RESULT_OK only when something is selected.
 */
package com.pelletia.cn.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 扫描大图
 */
public class PhotoListScanActivity extends BaseActivity {
    @BindView(R.id.txt_load_info)
    protected TextView loadInfoTxt;
    @BindView(R.id.btn_submit)
    protected TextView submitBtn;
    @BindView(R.id.view_pager_imgs)
    protected ZoomViewPager viewPager;
    @BindView(R.id.img_check)
    protected ImageView checkImg;
    /**
     * Cap on selected photos; stays 0 when the extra is absent, since Bundle.getInt defaults to 0,
     * and then nothing can be added.
     */
    private int selectNumber = 0;
    private int scanType = 0;
    private int currentIndex = 0;
    private int previousIndex = 0;
    private PhotoListScanAdapter adapter;
    private PhotoObject selectObject;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_list_scan);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ArrayList<PhotoObject> scanPhotoList = null;
        if (scanType == 0) {
            // The copy keeps the pages fixed while unchecking removes items from selectList; both
            // lists hold the same PhotoObject instances, so flag changes still show.
            scanPhotoList = cloneList();
        } else if (scanType == 1) {
            scanPhotoList = PhotoSelectPresenter.photoList;
        }
        // With no photos the adapter is never created and the counter and icons keep their layout
        // defaults.
        if (scanPhotoList == null || scanPhotoList.size() == 0) return;
        adapter = new PhotoListScanAdapter(scanPhotoList, getApplicationContext());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Zoom on the page being left is reset to 1 with animation; the view is null once
                // the pager has destroyed that page.
                PhotoView imageView = adapter.getImageView(previousIndex);
                if (imageView != null) {
                    imageView.setScale(1F, true);
                }
                previousIndex = position;
                selectObject = adapter.getItemData(position);
                if (selectObject.isChecked()) {
                    checkImg.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkImg.setImageResource(R.mipmap.ic_check);
                }
                // Pages count from 1 on screen: position 2 of 5 shows 3/5.
                loadInfoTxt.setText(position + 1 + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first page's check icon, counter and submit label are set here because the page
        // listener only reacts to later page changes.
        selectObject = adapter.getItemData(currentIndex);
        changeSubmitTxt();
        loadInfoTxt.setText(currentIndex + 1 + "/" + adapter.getCount());
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.image_back)
    protected void onBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmit() {
        // The selection goes back through the shared static list, not through result data.
        ArrayList<PhotoObject> list = PhotoSelectPresenter.selectList;
        if (list.size() == 0) {
            showToast("请选中图片");
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.layout_select)
    protected void onCheckClick() {
        ArrayList<PhotoObject> selectList = PhotoSelectPresenter.selectList;
        // With nothing to page through, processLogic set no photo, so there is nothing to toggle.
        if (selectObject == null) return;
        if (selectObject.isChecked()) {
            selectObject.setChecked(false);
            selectList.remove(selectObject);
        } else {
            // Adding stops at the cap: with selectNumber 9 and nine selected, a further tap only
            // shows a toast.
            if (selectList.size() < selectNumber) {
                selectObject.setChecked(true);
                selectList.add(selectObject);
            } else {
                showToast("你最多只能选择" + selectNumber + "张图片");
            }
        }
        changeSubmitTxt();
    }

    private void changeSubmitTxt() {
        ArrayList<PhotoObject> list = PhotoSelectPresenter.selectList;
        int length = list.size();
        if (length == 0) {
            submitBtn.setText("完成");
            submitBtn.setActivated(false);
        } else {
            submitBtn.setText("完成(" + length + "/" + selectNumber + ")");
            submitBtn.setActivated(true);
        }
        // Also syncs the check icon with the current photo's flag, so this needs selectObject set.
        if (selectObject.isChecked()) {
            checkImg.setImageResource(R.mipmap.ic_checked);
        } else {
            checkImg.setImageResource(R.mipmap.ic_check);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // processLogic branches on scanType and starts at currentIndex, so these extras have to be
        // read before it runs.
        selectNumber = extras.getInt("selectNumber");
        scanType = extras.getInt("scanType");
        currentIndex = extras.getInt("index");
    }

    /**
     * 复制已选列表
     */
    private ArrayList<PhotoObject> cloneList() {
        ArrayList<PhotoObject> scanPhotoList = PhotoSelectPresenter.selectList;
        return (ArrayList<PhotoObject>) scanPhotoList.clone();
    }

}
