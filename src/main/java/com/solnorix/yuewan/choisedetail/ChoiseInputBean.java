/*
 * Carries the ChoiseAct search filters between activities as a Parcelable. ChoiseAct.getData sends
 * each text field as a request parameter, and isAdvancedSelection decides whether the sort bar row
 * is shown.
 */
package com.solnorix.yuewan.choisedetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:听约搜索
 */

public class ChoiseInputBean implements Parcelable {
    public String juli;
    public String classify;//分类
    public String sex;
    public String age;//年龄
    public String online;
    public boolean isAdvancedSelection;


    public ChoiseInputBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them (classify, sex, age, juli, online,
     * then the flag), which is not the declaration order, so both must change together.
     */
    protected ChoiseInputBean(Parcel in) {
        classify = in.readString();
        sex = in.readString();
        age = in.readString();
        juli = in.readString();
        online = in.readString();
        // The flag travels as one byte written as 1 or 0; any non-zero byte reads as true.
        isAdvancedSelection = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classify);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(juli);
        dest.writeString(online);
        dest.writeByte((byte) (isAdvancedSelection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChoiseInputBean> CREATOR = new Parcelable.Creator<ChoiseInputBean>() {
        @Override
        public ChoiseInputBean createFromParcel(Parcel in) {
            return new ChoiseInputBean(in);
        }

        @Override
        public ChoiseInputBean[] newArray(int size) {
            return new ChoiseInputBean[size];
        }
    };
}
