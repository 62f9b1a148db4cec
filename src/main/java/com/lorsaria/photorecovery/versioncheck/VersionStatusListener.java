package com.lorsaria.photorecovery.versioncheck;

import android.content.pm.PackageInfo;

/**
 * Final notification of the version check result.
 */
interface VersionStatusListener {
    /**
     * When a new update is published
     */
    void reportNewer(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback);

    /**
     * When the current version is latest
     */
    void reportSame(PackageInfo packageInfo, String latestVersion, String latestUpdate, VersionCallback callback);

    /**
     * When the latest is ignored
     */
    void onIgnored(PackageInfo packageInfo, VersionCallback callback);

    /**
     * When the network is not connected or other causes
     */
    void reportNetworkError(PackageInfo packageInfo, VersionCallback callback);

    /**
     * When the version is not registered/disabled or other causes
     */
    void reportUnpublished(PackageInfo packageInfo, VersionCallback callback);

    /**
     * When it performs properly but version cannot be obtained
     */
    void reportStoreError(PackageInfo packageInfo, VersionCallback callback);
}
