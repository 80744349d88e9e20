/*
 * Holds one vehicle's data as ten strings and can travel inside an Intent or Bundle as a
 * Parcelable. writeToParcel writes the fields in one order and the Parcel constructor reads them
 * back in that same order; CREATOR is how Android rebuilds the object. Most fields have both
 * accessors, but userid is only set and image and status are only read, while all ten are carried
 * through a parcel.
 */
package com.pelletia.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarObject implements Parcelable {
    private String carid;
    private String userid;
    private String number;
    private String carType;
    private String carLength;
    private String ratedLoad;
    private String image;
    private String driveLicenceFront;
    private String driveLicenceBack;
    private String status;

    /**
     * Empty constructor for building an instance field by field through the setters.
     */
    public CarObject() {
    }

    /**
     * Read order must match writeToParcel exactly; a field added to one side only shifts every
     * later value. A null string comes back as null.
     */
    protected CarObject(Parcel in) {
        carid = in.readString();
        userid = in.readString();
        number = in.readString();
        carType = in.readString();
        carLength = in.readString();
        ratedLoad = in.readString();
        image = in.readString();
        driveLicenceFront = in.readString();
        driveLicenceBack = in.readString();
        status = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<CarObject> CREATOR = new Creator<CarObject>() {
        @Override
        public CarObject createFromParcel(Parcel in) {
            return new CarObject(in);
        }

        @Override
        public CarObject[] newArray(int size) {
            return new CarObject[size];
        }
    };

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getRatedLoad() {
        return ratedLoad;
    }

    public void setRatedLoad(String ratedLoad) {
        this.ratedLoad = ratedLoad;
    }

    public String getImage() {
        return image;
    }

    public String getDriveLicenceFront() {
        return driveLicenceFront;
    }

    public void setDriveLicenceFront(String driveLicenceFront) {
        this.driveLicenceFront = driveLicenceFront;
    }

    public String getDriveLicenceBack() {
        return driveLicenceBack;
    }

    public void setDriveLicenceBack(String driveLicenceBack) {
        this.driveLicenceBack = driveLicenceBack;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carid);
        dest.writeString(userid);
        dest.writeString(number);
        dest.writeString(carType);
        dest.writeString(carLength);
        dest.writeString(ratedLoad);
        dest.writeString(image);
        dest.writeString(driveLicenceFront);
        dest.writeString(driveLicenceBack);
        dest.writeString(status);
    }
}
