package com.example.applibrary.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image: its file path (or a server URL), and the id of the device folder it was picked
 * from, which stays null for images that did not come from the picker.
 */
public class ImageBean implements Parcelable {
    private String imagePath;
    private String floderId;

    public ImageBean() {
    }

    public ImageBean(String imagePath, String floderId) {
        this.imagePath = imagePath;
        this.floderId = floderId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFloderId() {
        return floderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(floderId);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in.readString(), in.readString());
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
