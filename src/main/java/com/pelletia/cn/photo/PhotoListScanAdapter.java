/*
 * ViewPager adapter that shows each PhotoObject as a zoomable PhotoView loaded by Glide from its
 * file path. Views stay in a map keyed by position from instantiateItem until destroyItem, which
 * lets the activity reach a live page through getImageView to reset its zoom.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelletia.cn.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class PhotoListScanAdapter extends PagerAdapter {
    private ArrayList<PhotoObject> arrayList;
    private Context mContext;
    private HashMap<Integer, PhotoView> viewHashMap = new HashMap<>();

    public PhotoListScanAdapter(ArrayList<PhotoObject> arrayList, Context context) {
        this.arrayList = arrayList;
        mContext = context;
    }

    public void setArrayList(ArrayList arrayList) {
        this.arrayList = arrayList;
    }

    public PhotoObject getItemData(int position){
        // A null list or a position at or past the end gives null.
        return arrayList != null && position < arrayList.size() ? arrayList.get(position) : null;
    }

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = viewHashMap.get(position);
        if (imageView != null) {
            container.removeView(imageView);
            // Removing the entry makes getImageView return null for pages the pager has dropped.
            viewHashMap.remove(position);
        }
    }

    /**
     * 获取ImageView
     */
    public PhotoView getImageView(int index) {
        return viewHashMap.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoObject itemObject = arrayList.get(position);
        PhotoView imageView = viewHashMap.get(position);
        if (imageView == null) {
            imageView = new PhotoView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Zoom ranges from 1x, the fitted size, up to 4x.
            imageView.setMaximumScale(4.0F);
            imageView.setMinimumScale(1.0F);
            viewHashMap.put(position, imageView);
        }
        // Index 0 inserts the page at the front of the container's child list.
        container.addView(imageView, 0);
        Glide.with(mContext).load("file://" + itemObject.getOriginalPath())
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
        return imageView;
    }
}
