/*
 * Holds a description, button text, store link, logo reference and a flag, and makes them
 * parcelable. It travels nested inside AdDataResponse through writeParcelable and readParcelable,
 * which is why it needs its own CREATOR. The fields are written as four strings followed by one
 * byte, and the Parcel constructor reads them back in that same order.
 */
package com.lorsaria.photorecovery.datalayers.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeStatus implements Parcelable {

    /**
     * All four strings start as null, and they can come back null after unparcelling because
     * readString returns null for a null string that was written.
     */
    private String description;
    private String buttonText;
    private String playStoreUrl;
    private String appLogo;
    private boolean isStatusChanged;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    /**
     * The getter and setter named IsSuspended read and write the isStatusChanged field; there is
     * no separate suspended field.
     */
    public boolean getIsSuspended() {
        return isStatusChanged;
    }

    public void setIsSuspended(boolean suspended) {
        this.isStatusChanged = suspended;
    }

    public ChangeStatus() {
    }

    protected ChangeStatus(Parcel in) {
        this.description = in.readString();
        this.buttonText = in.readString();
        this.playStoreUrl = in.readString();
        this.appLogo = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel; this must
        // stay last because it is written last.
        this.isStatusChanged = in.readByte() != 0;
    }

    public static final Creator<ChangeStatus> CREATOR = new Creator<ChangeStatus>() {
        @Override
        public ChangeStatus createFromParcel(Parcel in) {
            return new ChangeStatus(in);
        }

        @Override
        public ChangeStatus[] newArray(int size) {
            return new ChangeStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order here is the contract for the Parcel constructor, so adding a field means
        // appending it on both sides at the same position.
        dest.writeString(this.description);
        dest.writeString(this.buttonText);
        dest.writeString(this.playStoreUrl);
        dest.writeString(this.appLogo);
        dest.writeByte((byte) (this.isStatusChanged ? 1 : 0));
    }
}
