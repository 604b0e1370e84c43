/*
 * Parcelable skill category holding an id, a title, an icon string and a local image resource id
 * (iconRecuse). The parcel constructor reads these fields in the same order writeToParcel writes
 * them.
 */
package com.solnorix.yuewan.home.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 技能分类（Group.children）；iconRecuse是本地图片，用于没有icon的"全部"
 */
public class GroupBean implements Parcelable {
    public String id;
    public String title;
    public String icon;
    public int iconRecuse;

    public GroupBean() {
    }

    /**
     * The read order id, title, icon, iconRecuse must mirror writeToParcel exactly; swapping any
     * two strings would silently mix up the fields.
     */
    protected GroupBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        iconRecuse = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeInt(iconRecuse);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the parcel constructor, and newArray gives typed arrays
     * of the requested size.
     */
    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
