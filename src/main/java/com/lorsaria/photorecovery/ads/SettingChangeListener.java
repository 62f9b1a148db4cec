package com.lorsaria.photorecovery.ads;

public interface SettingChangeListener {

    /**
     * When some int data change.
     * @param count - int.
     */
    void onIntChanged(int count);

    /**
     * When the flag changes.
     * @param success - boolean
     */
    void onFlagChanged(boolean success);
}
