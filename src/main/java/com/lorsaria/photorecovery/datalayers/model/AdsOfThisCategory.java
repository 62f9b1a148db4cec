/*
 * Parcelable value holding a promoted app's name, logo URL and store URL, readable only through
 * getters. The three strings are written and read in the same order, and that order is the whole
 * parcel format.
 */
package com.lorsaria.photorecovery.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One promoted app: its name, logo URL and store URL.
 */
public class AdsOfThisCategory implements Parcelable {

    private String appName;
    private String appLogo;
    private String playStoreUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    protected AdsOfThisCategory(Parcel in) {
        // The read order must match writeToParcel exactly. Because all three fields are strings,
        // swapping two lines would silently exchange their values.
        this.appName = in.readString();
        this.appLogo = in.readString();
        this.playStoreUrl = in.readString();
    }

    public static final Creator<AdsOfThisCategory> CREATOR = new Creator<AdsOfThisCategory>() {
        @Override
        public AdsOfThisCategory createFromParcel(Parcel in) {
            return new AdsOfThisCategory(in);
        }

        @Override
        public AdsOfThisCategory[] newArray(int size) {
            return new AdsOfThisCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Null fields are allowed, since writeString and readString carry null through.
        dest.writeString(this.appName);
        dest.writeString(this.appLogo);
        dest.writeString(this.playStoreUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
