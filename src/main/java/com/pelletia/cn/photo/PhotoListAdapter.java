/*
 * Grid adapter for the photo picker that sizes every cell as a square fitting three columns. With
 * isAll set, position 0 becomes a camera tile wired to graphListener and every photo shifts one
 * position later, so getItem and getView subtract one before indexing the list.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.pelletia.cn.R;

import java.util.ArrayList;

public class PhotoListAdapter extends BaseAdapter {
    private boolean isAll = false;
    private int itemWidth = 0;
    private int horizentalNum = 3;
    private ArrayList<PhotoObject> arrayList;
    private AbsListView.LayoutParams itemLayoutParams;
    private Context mContext;
    private View.OnClickListener graphListener;
    private GridViewItemListener itemListener;
    private boolean singeMode;

    public PhotoListAdapter(Context context, ArrayList<PhotoObject> objectList, int screenWidth, GridViewItemListener itemListener, View.OnClickListener listener, boolean singeMode) {
        arrayList = objectList;
        this.itemListener = itemListener;
        graphListener = listener;
        mContext = context;
        this.singeMode = singeMode;
        setItemWidth(screenWidth);
    }

    /**
     * Only swaps the reference; the grid redraws after notifyDataSetChanged is called.
     */
    public void setArrayList(ArrayList<PhotoObject> arrayList) {
        this.arrayList = arrayList;
    }

    public void setItemWidth(int screenWidth) {
        int horizentalSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_8);
        int marginAll = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10);
        // Subtracts the gaps between three columns and both outer margins, then divides with
        // truncation: a 1080-pixel screen with 8-pixel gaps and 10-pixel margins gives (1080 - 16
        // - 20) / 3 = 348.
        itemWidth = (screenWidth - (horizentalNum - 1) * horizentalSpace - marginAll * 2) / horizentalNum;
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isAll() {
        return isAll;
    }

    @Override
    public int getCount() {
        int originSize = arrayList == null ? 0 : arrayList.size();
        return isAll ? originSize + 1 : originSize;
    }

    @Override
    public Object getItem(int position) {
        // The camera tile maps to index -1 and so yields null.
        if (isAll) position--;
        return (position >= 0 && position < arrayList.size()) ? arrayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mConvertView;
        // The camera tile is built new on every call instead of being reused.
        if (isAll && position == 0) {
            PhotographHolder holder = new PhotographHolder(parent.getContext(), graphListener);
            holder.setLayoutParams(itemLayoutParams);
            mConvertView = holder;
        } else {
            PhotoHolder holder = null;
            // A recycled view may be a camera tile, so only an actual PhotoHolder is reused.
            if (convertView == null || !(convertView instanceof PhotoHolder)) {
                holder = new PhotoHolder(parent.getContext(), itemListener, singeMode);
                holder.setLayoutParams(itemLayoutParams);
                mConvertView = holder;
                mConvertView.setTag(holder);
            } else {
                holder = (PhotoHolder) convertView;
                mConvertView = convertView;
            }
            // The holder gets the list index, not the grid position, so listener callbacks can
            // index arrayList directly.
            int indexY = position;
            if (isAll) {
                indexY--;
            }
            PhotoObject itemData = arrayList.get(indexY);
            holder.fillData(itemData, indexY);
        }
        return mConvertView;
    }
}
