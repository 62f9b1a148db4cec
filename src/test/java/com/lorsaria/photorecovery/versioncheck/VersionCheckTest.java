package com.lorsaria.photorecovery.versioncheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsaria.photorecovery.AppTest;
import com.lorsaria.photorecovery.TestEnvironment;
import com.lorsaria.photorecovery.utils.DateFormatter;

import org.junit.Before;
import org.junit.Test;

import java.text.ParseException;

public class VersionCheckTest extends AppTest {

    /**
     * Fetched fresh before each test, so one test's edits to versionName or lastUpdateTime don't
     * carry over.
     */
    private PackageInfo installed;
    private String[] result;

    @Before
    public void installedPackage() throws PackageManager.NameNotFoundException {
        TestEnvironment.startServer();
        installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    }

    private void check(PackageInfo packageInfo) {
        // Cleared first so the wait below can't pass on a previous call's answer.
        result = null;
        new VersionChecker(app).checkVersion(packageInfo, (info, version, date, newer) -> result = new String[]{version, date, String.valueOf(newer)});
        TestEnvironment.waitUntil(() -> result != null);
    }

    private boolean newer(String current, String latest, String latestDate) {
        installed.versionName = current;
        new VersionChecker(app).onVersionCompared(installed, latest, latestDate, (info, version, date, isNewer) -> result = new String[]{String.valueOf(isNewer)});
        // Reads result straight after the call, so this depends on onVersionCompared invoking the
        // callback before returning.
        return Boolean.parseBoolean(result[0]);
    }

    @Test
    public void storePageWithAHigherVersionIsReportedNewer() {
        check(installed);
        assertEquals("1.1", result[0]);
        assertEquals("2026-03-04", result[1]);
        assertEquals("true", result[2]);
    }

    @Test
    public void storePageWithTheInstalledVersionIsNotNewer() {
        installed.versionName = "1.1";
        check(installed);
        assertEquals("false", result[2]);
    }

    @Test
    public void unreachableMissingOrUnreadableStorePageIsReported() {
        String storeUrl = System.getProperty("photorecovery.storeUrl");
        try {
            // Loopback port 9 is expected to refuse connections, so the lookup fails with
            // "NetworkError" rather than a store answer.
            System.setProperty("photorecovery.storeUrl", "http://127.0.0.1:9/store?id=");
            check(installed);
            assertEquals("NetworkError", result[1]);
            System.setProperty("photorecovery.storeUrl", storeUrl.replace("/store/apps/details", "/missing"));
            check(installed);
            assertEquals("Unpublished", result[1]);
            assertEquals("false", result[2]);
            // A page that exists but lacks the expected labels is reported as "StoreError".
            System.setProperty("photorecovery.storeUrl", storeUrl.replace("/store/apps/details", "/store-unlabelled.html"));
            check(installed);
            assertEquals("StoreError", result[1]);
        } finally {
            System.setProperty("photorecovery.storeUrl", storeUrl);
        }
    }

    @Test
    public void versionsCompareByTheirNumbers() {
        assertTrue(newer("1.0", "1.1", null));
        assertTrue(newer("1.9", "2.0", null));
        assertTrue(newer("1.2", "1.2.1", null));
        assertFalse(newer("1.2.1", "1.2", null));
        // Parts compare as numbers, not text: 10 > 9 here, though "1.10" sorts before "1.9" as a
        // string.
        assertFalse(newer("1.10.0", "1.9", null));
        assertTrue(newer("1.9", "1.10.0", null));
        assertFalse(newer("2.0", "1.9", null));
        assertFalse(newer("2.0", "1.10", null));
        assertFalse(newer("1.1", "1.1", null));
    }

    @Test
    public void nonNumericStoreVersionsCompareByDate() {
        installed.lastUpdateTime = 1767225600000L; // 2026-01-01
        // The store date is compared with lastUpdateTime: March 4, 2026 is later, so newer;
        // December 1, 2025 is earlier, so not.
        assertTrue(newer("1.0", "0", "2026-03-04"));
        assertFalse(newer("1.0", "0", "2025-12-01"));
    }

    @Test
    public void storeDatesBecomeStandardDates() throws ParseException {
        assertEquals("2026-03-04", DateFormatter.toStandardDate("March 4, 2026"));
        assertEquals("2025-12-31", DateFormatter.toStandardDate("December 31, 2025"));
        // Text that isn't a date gives null rather than throwing.
        assertNull(DateFormatter.toStandardDate("Varies with device"));
        long march4 = DateFormatter.parseDate("2026-03-04");
        assertEquals("2026-03-04", DateFormatter.formatDate(march4));
        assertTrue(DateFormatter.parseDate("2026-03-05") > march4);
    }
}
