package com.lorsaria.photorecovery.versioncheck;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lorsaria.photorecovery.utils.DateFormatter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Decides whether the store release is newer, by dotted version numbers when the store version is
 * numeric and by dates otherwise.
 */
class VersionComparator {

    /**
     * Checks whether the store version is newer than the installed one.
     *
     * @return Updateable are true.
     */
    static boolean isUpdateAvailable(Context context, PackageInfo packageInfo, String latestVersion, String latestUpdate) {

        final String currentVersion = packageInfo.versionName;
        // lastUpdateTime is epoch milliseconds, stringified here for compareDates.
        final String currentAppUpdate = String.valueOf(packageInfo.lastUpdateTime);
        // If both versions are same
        if (currentVersion.equalsIgnoreCase(latestVersion)) {
            return false;
        }

        // Compare by version numbers or by dates.
        return compareVersionStrings(currentVersion, latestVersion, currentAppUpdate, latestUpdate);
    }

    /**
     * Calculate the version difference and judge whether it is updated, by dates or by comparing version numbers.
     *
     * @return Updateable are true.
     */
    private static boolean compareVersionStrings(String currentVersion, String latestVersion, String currentAppUpdate, String latestUpdate) {

        long latestVersionNum = 0;

        try {
            // The dots are removed, so "1.2.3" parses as 123; anything non-numeric, or "0", leaves
            // 0 and selects the date path.
            latestVersionNum = Integer.parseInt(latestVersion.replace(".", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (latestVersionNum > 0) {

            String currentVersionValues[] = currentVersion.split("\\.");
            String latestVersionValues[] = latestVersion.split("\\.");

            LinkedList<String> currentLinkedList = new LinkedList<>(Arrays.asList(currentVersionValues));
            LinkedList<String> latestLinkedList = new LinkedList<>(Arrays.asList(latestVersionValues));

            // Calculate versions
            return compareDotSeparatedVersions(currentLinkedList, latestLinkedList);

        } else {
            // Determine version difference by comparing dates.
            return compareDates(currentAppUpdate, latestUpdate);
        }

    }

    /**
     * Compare Dot separated versions.
     *
     * @param currentList parts of the installed version
     * @param latestList  parts of the store version
     * @return true if currentList's version is lower than latestList's.<br>
     * Parts are padded with zeros so that versions with different digit counts can be compared.<br>
     */
    private static boolean compareDotSeparatedVersions(List<String> currentList, List<String> latestList) {

        // The first value is required, so it is outside of the loop
        try {
            // A larger or a smaller first part decides at once.
            int firstCurrentVersionValue = Integer.parseInt(currentList.get(0));
            int firstLatestVersionValue = Integer.parseInt(latestList.get(0));

            // if the first number of latest version is bigger than the first value of current version, the current version is lower than the latest
            if (firstLatestVersionValue > firstCurrentVersionValue) {
                return true;
            }
            if (firstLatestVersionValue < firstCurrentVersionValue) {
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // When the current version has more parts than the latest one
            if (currentList.size() > latestList.size()) {

                // This loop stops one part short of the last, so the final part of the current
                // version is never padded.
                for (int i = 0; i < (currentList.size() - 1); i++) {

                    // Because "i" can exceed the size of latestList
                    int latestValueDigits = 0;
                    if (i <= latestList.size() - 1) {
                        latestValueDigits = latestList.get(i).length();
                    }
                    int currentValueDigits = currentList.get(i).length();

                    // If the current value has more digits
                    if (currentValueDigits > latestValueDigits) {

                        for (int k = 0; k < currentValueDigits; k++) {

                            if (k == latestValueDigits) {

                                // k equals latestValueDigits here, so insertNum is always 0 and
                                // exactly one "0" is put in front.
                                int insertNum = latestValueDigits - k;
                                if (insertNum < 0) {
                                    insertNum = 0;
                                }

                                StringBuilder stringBuilder;
                                if (i <= (latestList.size()) - 1) {
                                    stringBuilder = new StringBuilder(latestList.get(i));
                                } else {
                                    stringBuilder = new StringBuilder();
                                }
                                for (int j = 0; j <= insertNum; j++) {
                                    stringBuilder.insert(0, "0");
                                }

                                if (latestValueDigits == 0) {
                                    // A missing part is appended at the end instead of at index i.
                                    latestList.add(stringBuilder.toString());
                                } else {
                                    latestList.set(i, stringBuilder.toString());
                                }

                            }
                        }
                    }
                }
            }
            // When the current version has fewer parts than the latest one
            else if (currentList.size() < latestList.size()) {

                for (int i = 0; i < (latestList.size()); i++) {

                    // Because "i" can exceed the size of currentList
                    int currentValueDigits = 0;
                    if (i <= currentList.size() - 1) {
                        currentValueDigits = currentList.get(i).length();
                    }
                    int latestValueDigits = latestList.get(i).length();

                    // If the latest value has more digits
                    if (currentValueDigits < latestValueDigits) {

                        for (int k = 0; k < latestValueDigits; k++) {
                            if (k == currentValueDigits) {
                                int insertNum = currentValueDigits - k;
                                if (insertNum < 0) {
                                    insertNum = 0;
                                }

                                StringBuilder stringBuilder;
                                if (i <= (currentList.size()) - 1) {
                                    stringBuilder = new StringBuilder(currentList.get(i));
                                } else {
                                    stringBuilder = new StringBuilder();
                                }
                                for (int j = 0; j <= insertNum; j++) {
                                    stringBuilder.insert(0, "0");
                                }

                                if (currentValueDigits == 0) {
                                    currentList.add(stringBuilder.toString());
                                } else {
                                    currentList.set(i, stringBuilder.toString());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Number values
        int currentNum = 0;
        int latestNum = 0;

        try {
            // Builds growing numbers by concatenating parts. Example: "1","2" against "1","3"
            // gives 12 against 13, so an update is reported. Only the length of the current list
            // is iterated.
            for (int i = 0; i < currentList.size(); i++) {

                if (i == 0) {
                    try {
                        currentNum = Integer.parseInt(currentList.get(i));
                    } catch (Exception e) {
                    }

                    try {
                        latestNum = Integer.parseInt(latestList.get(i));
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // A concatenation that overflows int fails to parse, and the previous
                        // value is kept.
                        currentNum = Integer.valueOf(currentNum + currentList.get(i));
                    } catch (Exception e) {
                    }

                    try {
                        latestNum = Integer.valueOf(latestNum + latestList.get(i));
                    } catch (Exception e) {
                    }
                }

                if (currentNum < latestNum) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Judge version lower than using date.
     *
     * @param currentMills timeMills of the current app.
     * @param latestDate   Date of the version in Google store (since it is String, convert to Date once).
     * @return Updateable true.
     */
    private static boolean compareDates(String currentMills, String latestDate) {

        String currentDate = "";

        try {
            // The millisecond timestamp is formatted to a date and parsed back, so both sides go
            // through the same date format.
            currentDate = DateFormatter.formatDate(Long.valueOf(currentMills));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(currentDate)) {
            // The current app's update date is not available
            return false;
        }

        long currentTime = 0;
        long latestTime = 0;
        try {
            currentTime = DateFormatter.parseDate(currentDate);
            // If either parse fails, a time stays 0; a failed latest date gives false, and a
            // failed current date alone gives true for any positive latest date.
            latestTime = DateFormatter.parseDate(latestDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latestTime > currentTime;

    }
}
