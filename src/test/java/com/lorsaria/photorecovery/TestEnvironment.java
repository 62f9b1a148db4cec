package com.lorsaria.photorecovery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AppConstants;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the phone and the outside world give the app under Robolectric: the stand-in server with the
 * settings that point the app at it, Firebase's start-up, a fresh app state per test, and waiting
 * for background work.
 */
public final class TestEnvironment {

    private static StandInServer server;
    private static int port;

    private TestEnvironment() {
    }

    /**
     * Starts the stand-in server once and points the app's server settings at it.
     */
    public static StandInServer startServer() {
        if (server == null) {
            server = newServer(port);
            port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
            System.setProperty("photorecovery.adServer", server.baseUrl() + "/");
            System.setProperty("photorecovery.consentServer", server.baseUrl() + "/");
            System.setProperty("photorecovery.storeUrl", server.baseUrl() + "/store/apps/details?id=");
        }
        return server;
    }

    /**
     * Stops the stand-in server; the next startServer brings it back on the same port.
     */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    private static StandInServer newServer(int port) {
        try {
            return new StandInServer(port, Paths.get("stubs/server/data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void initFirebase() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * A fresh app state: the preferences and the default restore folder of this test's storage.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(AppPref.class, "instance", null);
        AppConstants.restoredPhotosDir = new File(android.os.Environment.getExternalStorageDirectory(), "Restored Photos").getAbsolutePath();
        AppConstants.consent = null;
    }

    /**
     * Runs the main looper, and lets background work (tasks, network calls) post back, for the
     * given time on the app's clock.
     */
    public static void idle(Duration duration) {
        waitFor(() -> false, duration.toMillis() / 50 + 1);
    }

    /**
     * Runs the main looper and background work until the condition holds, for up to ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        if (!waitFor(condition, 200)) {
            throw new AssertionError("condition not reached");
        }
    }

    private static boolean waitFor(BooleanSupplier condition, long rounds) {
        for (long i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
