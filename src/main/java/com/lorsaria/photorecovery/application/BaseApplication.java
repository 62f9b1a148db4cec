/*
 * Initializes the application process and offers small helpers. onCreate stores the instance in a
 * static field, installs MultiDex, sets up screen size data through AppUtils and starts the mobile
 * ads SDK. isNetworkAvailable and generateUniqueId can then be called on that instance.
 */
package com.lorsaria.photorecovery.application;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.lorsaria.photorecovery.utils.AppUtils;
import com.google.android.gms.ads.MobileAds;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends MultiDexApplication {

    public static boolean enabled = true;
    public static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference stays null until onCreate has run.
        application = this;

        MultiDex.install(this);
        AppUtils.initScreenSize(this);
        MobileAds.initialize(this);
    }

    /**
     * Checks if the network is connected or connecting.
     *
     * @return {@code true} if the network is connected or connecting
     */
    public boolean isNetworkAvailable() {
        boolean isInternetAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting())
                isInternetAvailable = true;
        }
        return isInternetAvailable;
    }

    public int generateUniqueId() {
        int id;
        try {
            long time = new Date().getTime();
            // The id is whole seconds since the epoch modulo Integer.MAX_VALUE: 5,000,000,000,000
            // ms gives 5,000,000,000 s and id 705,032,706. Two calls within the same second get
            // the same id.
            long mod = time / 1000;
            id = (int) (mod % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            Random rand = new Random();
            // nextInt(8999) yields 0 to 8998, so after adding 1 and then 9 the fallback id lies
            // between 10 and 9008.
            id = rand.nextInt(9000 - 1) + 1;
            id = id + 9;
        }
        return id;
    }
}
