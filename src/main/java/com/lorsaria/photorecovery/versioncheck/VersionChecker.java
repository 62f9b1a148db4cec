/*
 * Runs a store version check and turns its outcome into a single VersionCallback call.
 * checkVersion starts a StoreVersionTask with this object as its VersionListener. The listener
 * methods pass each outcome to this same object as a VersionStatusListener, whose report methods
 * call the callback with a newer-version flag.
 */
package com.lorsaria.photorecovery.versioncheck;

import android.content.Context;
import android.content.pm.PackageInfo;

public class VersionChecker implements VersionListener, VersionStatusListener {
    private Context context;
    private VersionListener listener;
    private VersionStatusListener statusListener;

    public VersionChecker(Context context) {
        this.context = context;
        this.listener = this;
        this.statusListener = this;
    }

    public void checkVersion(PackageInfo packageInfo, VersionCallback callback) {
        StoreVersionTask storeVersionTask = new StoreVersionTask(listener, packageInfo, callback);
        // execute returns at once, and the callback is called later on the UI thread when the task
        // finishes. Each check creates a new task, since an AsyncTask can run only once.
        storeVersionTask.execute();
    }

    @Override
    public void onVersionCompared(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback) {
        // VersionComparator decides between the two report paths.
        if (VersionComparator.isUpdateAvailable(context, packageInfo, latestVersion, latestUpdate)) {
            statusListener.reportNewer(packageInfo, latestVersion, latestUpdate, callback);
        } else {
            statusListener.reportSame(packageInfo, latestVersion, latestUpdate, callback);
        }
    }

    @Override
    public void onVersionSkipped(PackageInfo packageInfo, VersionCallback callback) {
        statusListener.onIgnored(packageInfo, callback);
    }

    @Override
    public void onNetworkFailure(PackageInfo packageInfo, VersionCallback callback) {
        statusListener.reportNetworkError(packageInfo, callback);
    }

    @Override
    public void onUnpublished(PackageInfo packageInfo, VersionCallback callback) {
        statusListener.reportUnpublished(packageInfo, callback);
    }

    @Override
    public void onStoreFailure(PackageInfo packageInfo, VersionCallback callback) {
        statusListener.reportStoreError(packageInfo, callback);
    }

    @Override
    public void reportNewer(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback) {
        callback.versionCall(packageInfo, latestVersion, latestUpdate, true);
    }

    @Override
    public void reportSame(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback) {
        callback.versionCall(packageInfo, latestVersion, latestUpdate, false);

    }

    /**
     * This method is left empty, so an ignored result never reaches the callback.
     */
    @Override
    public void onIgnored(PackageInfo packageInfo, VersionCallback callback) {

    }

    @Override
    public void reportNetworkError(PackageInfo packageInfo, VersionCallback callback) {
        // Each failure passes an empty version and false, with the failure kind (NetworkError,
        // Unpublished or StoreError) in the latestUpdate argument.
        callback.versionCall(packageInfo, "", "NetworkError", false);
    }

    @Override
    public void reportUnpublished(PackageInfo packageInfo, VersionCallback callback) {
        callback.versionCall(packageInfo, "", "Unpublished", false);

    }

    @Override
    public void reportStoreError(PackageInfo packageInfo, VersionCallback callback) {
        callback.versionCall(packageInfo, "", "StoreError", false);

    }
}
