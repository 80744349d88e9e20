/*
 * A photo path plus a selection flag that can travel between Android components in a Parcel.
 */
package com.pelletia.cn.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo on the device: its path and whether it is selected.
 */
public class PhotoObject implements Parcelable {
    private String originalPath;
    private boolean checked;

    public PhotoObject() {
    }

    public PhotoObject(String originalPath, boolean checked) {
        this.originalPath = originalPath;
        this.checked = checked;
    }

    /**
     * Reads in the order writeToParcel writes: path first, then the flag as a byte.
     */
    protected PhotoObject(Parcel in) {
        originalPath = in.readString();
        checked = in.readByte() != 0;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        // The flag is stored as byte 1 or 0, as Parcel is read back by comparing with 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android rebuilds PhotoObject instances and arrays through this creator when unparcelling.
     */
    public static final Creator<PhotoObject> CREATOR = new Creator<PhotoObject>() {
        @Override
        public PhotoObject createFromParcel(Parcel in) {
            return new PhotoObject(in);
        }

        @Override
        public PhotoObject[] newArray(int size) {
            return new PhotoObject[size];
        }
    };
}
