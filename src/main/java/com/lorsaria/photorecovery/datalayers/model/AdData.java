/*
 * Parcelable holder for one category's list of ads. The parcel carries only that list, written as
 * a typed list and read back with the ad type's CREATOR, so the write and read sides must stay in
 * step.
 */
package com.lorsaria.photorecovery.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One category of server ads.
 */
public class AdData implements Parcelable {

    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }

    protected AdData(Parcel in) {
        // createTypedArrayList gives null when writeTypedList was given a null list.
        this.adsOfThisCategory = in.createTypedArrayList(AdsOfThisCategory.CREATOR);
    }

    public static final Creator<AdData> CREATOR = new Creator<AdData>() {
        @Override
        public AdData createFromParcel(Parcel in) {
            return new AdData(in);
        }

        @Override
        public AdData[] newArray(int size) {
            return new AdData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(this.adsOfThisCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
