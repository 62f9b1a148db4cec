/*
 * Receives a version check's outcome, flagged true when the store copy is newer.
 */
package com.lorsaria.photorecovery.versioncheck;

import android.content.pm.PackageInfo;

public interface VersionCallback{
    void versionCall(PackageInfo packageInfo, String latestVersion, String latestUpdate, boolean newerVersion);
}
