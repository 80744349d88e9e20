/*
 * Queries the external MediaStore image table and turns the rows into photo and album model lists.
 * Each method reads its cursor from the last row backwards and drops images at or under roughly 10
 * KB, so with ascending DATE_ADDED ordering the newest image comes first. getAlbums groups rows by
 * bucket name behind a leading aggregate entry, and getAlbum reloads one bucket by that name.
 */
package com.pelletia.cn.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumController {
    private ContentResolver resolver;

    public AlbumController(Context mContext) {
        resolver = mContext.getContentResolver();
    }

    /**
     * Every image over 10240 bytes becomes a PhotoObject holding only its path; an empty cursor
     * gives an empty list, and null is returned only if an Error is caught before the list exists.
     */
    public List<PhotoObject> getCurrent() {
        List<PhotoObject> mList = null;
        try {
            Cursor mCursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE},
                    null, null, MediaStore.Images.Media.DATE_ADDED);
            // moveToNext here only tests that the cursor has a row; reading then restarts from the
            // last row.
            if (mCursor != null && mCursor.moveToNext()) {
                mList = new ArrayList<PhotoObject>();
                // Rows are sorted oldest first, so walking backwards reverses them: rows added at
                // times 1, 2, 3 come back as photos 3, 2, 1.
                mCursor.moveToLast();
                do {
                    long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    if (size > 1024 * 10) {
                        PhotoObject model = new PhotoObject();
                        model.setOriginalPath(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                        mList.add(model);
                    }
                }
                while (mCursor.moveToPrevious());
                mCursor.close();
            } else {
                if (mCursor != null) mCursor.close();
                mList = new ArrayList<PhotoObject>();
            }
        } catch (Error e) {
        }
        return mList;
    }

    /**
     * A leading aggregate entry counts every kept image, followed by one entry per bucket name in
     * the order first met while walking backwards; an empty cursor gives an empty list.
     */
    public List<AlbumObject> getAlbums() {
        List<AlbumObject> mList = null;
        Map<String, AlbumObject> temp = new HashMap<String, AlbumObject>();
        Cursor mCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE},
                null, null, null);
        if (mCursor != null && mCursor.moveToNext()) {
            mCursor.moveToLast();
            // The aggregate cover is the last row's path, read before any size check, and its
            // count starts at zero.
            String recentPath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            AlbumObject recentObject = new AlbumObject("最近照片", 0, recentPath, true);
            mList = new ArrayList<AlbumObject>();
            mList.add(recentObject);
            do {
                int size = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // Only sizes below 10240 bytes are skipped, and continue inside a do-while still
                // runs moveToPrevious.
                if (size < 1024 * 10) continue;
                recentObject.increaseCount();
                String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // A bucket's cover is the first kept row met for it; later rows only raise its
                // count. Example: rows A1, B1, A2 read backwards give A with cover A2 and count 2,
                // then B with count 1, and the aggregate count 3.
                if (temp.keySet().contains(name)) {
                    temp.get(name).increaseCount();
                } else {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    AlbumObject model = new AlbumObject(name, 1, path);
                    temp.put(name, model);
                    mList.add(model);
                }
            }
            while (mCursor.moveToPrevious());
            mCursor.close();
        } else {
            if (mCursor != null) mCursor.close();
            mList = new ArrayList<AlbumObject>();
        }
        return mList;
    }

    /**
     * Binds the name as a selection argument and applies the same newest-first order and
     * over-10240-byte rule as getCurrent.
     */
    public List<PhotoObject> getAlbum(String name) {
        List<PhotoObject> mList = null;
        Cursor mCursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{name}, MediaStore.Images.Media.DATE_ADDED);
        if (mCursor != null && mCursor.moveToNext()) {
            mList = new ArrayList<PhotoObject>();
            mCursor.moveToLast();
            do {
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size > 1024 * 10) {
                    PhotoObject model = new PhotoObject();
                    model.setOriginalPath(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    mList.add(model);
                }
            }
            while (mCursor.moveToPrevious());
            mCursor.close();
        } else {
            if (mCursor != null) mCursor.close();
            mList = new ArrayList<PhotoObject>();
        }
        return mList;
    }

}
