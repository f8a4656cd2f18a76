/*
 * Carries a shared location across Parcelable boundaries by writing latitude, longitude and
 * address, which CREATOR reads back in the same order.
 */
package com.alrilix.momo.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A place sent in a chat. */
public class LocationInfoBean implements Parcelable {
    public double latitude;
    public double longitude;
    public String address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order exactly, or values land
        // in the wrong fields.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
    }

    public static final Creator<LocationInfoBean> CREATOR = new Creator<LocationInfoBean>() {
        @Override
        public LocationInfoBean createFromParcel(Parcel source) {
            LocationInfoBean bean = new LocationInfoBean();
            bean.latitude = source.readDouble();
            bean.longitude = source.readDouble();
            bean.address = source.readString();
            return bean;
        }

        @Override
        public LocationInfoBean[] newArray(int size) {
            return new LocationInfoBean[size];
        }
    };
}
