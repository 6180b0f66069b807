/*
 * Shared JUnit rule and helpers for the Robolectric tests. The rule's reset runs on both sides of
 * every test, and after() also writes back the SDK level and default locale read when the rule
 * object was built. The static helpers grant storage permissions, start a settled home screen,
 * read or tap the most recent dialog, and turn file lists into name lists. The dialog helpers need
 * a dialog to be showing. press drains the main looper so that work posted by the click has run
 * before the test checks its results.
 */
package com.mibenor.sourcecodeviewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.mibenor.sourcecodeviewer.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppState;
import unnamed.BillingManager;
import unnamed.CacheManager;
import unnamed.FeatureFlags;
import unnamed.SettingsStorage;

/**
 * What the tests share. As a {@code @Rule} it clears, before and after each test, the static state
 * that outlives Robolectric's new application for each test: the app's singletons and remote
 * values, the billing stand-in's purchases, RxJava's schedulers, and the SDK level and locale that
 * a test set.
 */
public class TestSupport extends ExternalResource {
    /**
     * Read when the test class instance is built, before any test body has changed it. after()
     * puts it back because useAndroid10 overwrites this static field by reflection, and otherwise
     * the level would carry over to later tests in the same JVM.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final Locale locale = Locale.getDefault();

    @Override
    protected void before() {
        reset();
    }

    @Override
    protected void after() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Locale.setDefault(locale);
        reset();
    }

    /**
     * Running this before as well as after means a test starts clean even when earlier code
     * outside this rule left state behind.
     */
    private static void reset() {
        BillingManager.instance = null;
        SettingsStorage.instance = null;
        CacheManager.instance = null;
        FeatureFlags.values = null;
        AppState.startedCount = 0;
        AppState.activityReference = null;
        // The map is read by reflection from a static field of BillingClient and emptied in place.
        // A missing field makes getStaticField throw.
        ReflectionHelpers.<Map<?, ?>>getStaticField(BillingClient.class, "purchasesByType").clear();
        // Removes any scheduler or error-handler hooks a test installed.
        RxJavaPlugins.reset();
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The home screen, started with storage granted.
     */
    public static MainActivity home() {
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() only drives the lifecycle, so idling the main looper runs the work the screen
        // posted during it. The returned activity is then settled.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static String dialogTitle() {
        return dialogText(androidx.appcompat.R.id.alertTitle);
    }

    public static String dialogMessage() {
        return dialogText(android.R.id.message);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test if the latest dialog was already dismissed, rather than returning that
        // dialog's old text.
        assertTrue(dialog.isShowing());
        // The cast assumes the view with this id is a TextView. A dialog without that view makes
        // findViewById return null and the call throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Taps a button of the latest dialog and lets what it posts run.
     */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, such as dismissing the dialog or updating lists, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the input order, so tests compare the order the screen shows.
     */
    public static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
