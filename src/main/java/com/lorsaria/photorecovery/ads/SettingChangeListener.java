package com.lorsaria.photorecovery.ads;

public interface SettingChangeListener {

    /**
     * When some int data change.
     * @param id - int.
     */
    void onIntChanged(int id);

    /**
     * When the flag changes.
     * @param isPublicStorage - boolean
     */
    void onFlagChanged(boolean isPublicStorage);
}
