/*
 * Opens outside apps from the held activity: the store page for rating, an email composer
 * addressed from a string resource, and a single-choice language dialog. A launch with no app to
 * handle it is reported through ErrorReporter, so the screen does not crash.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.magicapps.javaviewer.R;

import java.util.Arrays;

/**
 * Rate, contact and language actions of the navigation menu, and store links.
 */
public class ContactSupportHelper {
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    public Activity activity;

    public ContactSupportHelper(Activity activity) {
        this.activity = activity;
    }

    public void rateApp() {
        // The store address ends with this app's package name, so the page opened is this app's
        // own listing.
        openPlayStore(PLAY_STORE_URL + activity.getPackageName(), "RateApp", activity.getString(R.string.app_name));
    }

    public void openPlayStore(String url, String source, String appName) {
        // The event is logged before the launch, so attempts are counted even when no app can open
        // the link; source RateApp gives RateApp: followed by the app name.
        AnalyticsTracker.trackEvent(source + ":" + appName);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    public void sendEmail(String subject) {
        // ACTION_SENDTO with a mailto: URI limits the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Lists the languages; the chosen one is stored and applied by the screens opened next.
     */
    public void showLanguageDialog() {
        String[] codes = activity.getResources().getStringArray(R.array.language_codes);
        // indexOf gives -1 when the stored code is not in the list, and the dialog then opens with
        // nothing checked.
        int checked = Arrays.asList(codes).indexOf(PreferenceStore.getLanguage());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.change_language)
                .setSingleChoiceItems(R.array.language_names, checked, (dialog, which) -> {
                    // language_codes and language_names must be in the same order, since the
                    // clicked position indexes the codes array.
                    PreferenceStore.setLanguage(codes[which]);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The menu's icons keep their own colours.
     */
    public void setupNavMenu(NavigationView navigationView) {
        navigationView.setItemIconTintList(null);
    }
}
