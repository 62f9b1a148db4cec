/*
 * Receives the outcome of StoreVersionTask's lookup: either the found version and date for
 * comparison, or one of several failure kinds. VersionChecker implements it.
 */
package com.lorsaria.photorecovery.versioncheck;

import android.content.pm.PackageInfo;

public interface VersionListener {
    void onVersionSkipped(PackageInfo packageInfo, VersionCallback callback);
    void onVersionCompared(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback);
    void onNetworkFailure(PackageInfo packageInfo, VersionCallback callback);
    void onUnpublished(PackageInfo packageInfo, VersionCallback callback);
    void onStoreFailure(PackageInfo packageInfo, VersionCallback callback);
}
