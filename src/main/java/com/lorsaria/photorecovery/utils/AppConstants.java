package com.lorsaria.photorecovery.utils;

import android.os.Environment;

import com.lorsaria.photorecovery.datalayers.model.Consent;

import java.io.File;

/**
 * Values shared across the app.
 */
public class AppConstants {

    /**
     * Default folder for restored photos, used until the user picks another one.
     */
    public static String restoredPhotosDir = new File(Environment.getExternalStorageDirectory(), "Restored Photos").getAbsolutePath();

    /**
     * Name of the file in the app data folder that caches the server ads JSON.
     */
    public static final String adDataFileKey = "ad_data.json";

    /**
     * Screen width in pixels, set by AppUtils.initScreenSize at start.
     */
    public static int screenWidth;

    /**
     * Consent information fetched from the consent server.
     */
    public static Consent consent;
}
