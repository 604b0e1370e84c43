/*
 * Parcelable map search result used in the result list. It carries the place name, city, ad,
 * snippet and province, a LatLonPoint location, and two flags. The parcel constructor reads the
 * fields in the same order writeToParcel writes them, so both must change together.
 */
package com.solnorix.yuewan.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * 地图搜索结果（item_map）；selected是列表选中项，loc为true时不显示地址
 */
public class PoiResultBean implements Parcelable {
    public String titleName;
    public String cityName;
    public String ad;
    public String snippet;
    public String province;
    public LatLonPoint point;
    public boolean selected;
    public boolean loc;

    public PoiResultBean() {
    }

    protected PoiResultBean(Parcel in) {
        titleName = in.readString();
        cityName = in.readString();
        ad = in.readString();
        snippet = in.readString();
        province = in.readString();
        // The point is read with LatLonPoint's class loader so the nested Parcelable can be
        // rebuilt; a null point written by writeParcelable reads back as null.
        point = in.readParcelable(LatLonPoint.class.getClassLoader());
        // Each boolean travels as one byte: 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        selected = in.readByte() != 0;
        loc = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleName);
        dest.writeString(cityName);
        dest.writeString(ad);
        dest.writeString(snippet);
        dest.writeString(province);
        // Writing the point here, between province and selected, matches its read position in the
        // parcel constructor.
        dest.writeParcelable(point, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (loc ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PoiResultBean> CREATOR = new Parcelable.Creator<PoiResultBean>() {
        @Override
        public PoiResultBean createFromParcel(Parcel in) {
            return new PoiResultBean(in);
        }

        @Override
        public PoiResultBean[] newArray(int size) {
            return new PoiResultBean[size];
        }
    };
}
