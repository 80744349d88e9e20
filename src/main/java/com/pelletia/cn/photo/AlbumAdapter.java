/*
 * Feeds AlbumObject items to a list view, one recycled AlbumHolder row each, with the position as
 * item id.
 */
package com.pelletia.cn.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The album list: one AlbumHolder row per album.
 */
public class AlbumAdapter extends BaseAdapter {
    private List<AlbumObject> arrayList;

    public AlbumAdapter(List<AlbumObject> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public AlbumObject getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row can be cast back because this adapter only ever hands out AlbumHolder
        // rows.
        AlbumHolder holder = convertView == null ? new AlbumHolder(parent.getContext()) : (AlbumHolder) convertView;
        holder.fillData(getItem(position));
        return holder;
    }
}
