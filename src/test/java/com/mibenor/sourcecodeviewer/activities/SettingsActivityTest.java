/*
 * Tests for the settings screen, checked through stored values and through the HTML page the
 * viewer builds. Each test writes a one-line Java source into the app's files folder. The viewer
 * is opened on that file with open and waitForPage from SourceCodeActivityTest, and the tests look
 * for the markup each setting produces.
 */
package com.mibenor.sourcecodeviewer.activities;

import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivityTest.open;
import static com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivityTest.waitForPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;
import unnamed.SettingKeys;
import unnamed.SettingsStorage;

/**
 * Each test changes settings and then opens the viewer again, so every page reflects the settings
 * stored at that moment.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final TestSupport fresh = new TestSupport();
    private File source;

    @Before
    public void setUp() throws IOException {
        source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "A.java");
        try (FileWriter writer = new FileWriter(source)) {
            writer.write("class A {}\n");
        }
    }

    private void click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, such as showing the confirmation dialog or storing
        // the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lineNumbersAskFirstAndThenShowInTheViewer() throws Exception {
        MainActivity main = home();
        main.optionsMenu.performIdentifierAction(R.id.action_settings, 0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        CheckBox lineNumbers = activity.findViewById(R.id.idChkLineNumber);

        // Ticking line numbers first shows a dialog. Declining leaves the box unticked and the
        // setting off.
        click(activity, R.id.idChkLineNumber);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(lineNumbers.isChecked());
        assertFalse(SettingsStorage.getInstance(activity).isEnabled(SettingKeys.LINE_NUMBERS));

        click(activity, R.id.idChkLineNumber);
        // Accepting turns the setting on and also unticks the default-style box.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SettingsStorage.getInstance(activity).isEnabled(SettingKeys.LINE_NUMBERS));
        assertFalse(((CheckBox) activity.findViewById(R.id.idChkDefault)).isChecked());

        // With line numbers on, the code block carries the line-numbers class next to its language
        // class.
        assertTrue(waitForPage(open(source), null).data.contains("<pre class=\"language-java line-numbers\">"));
    }

    @Test
    public void themeViewAndDefaultChoicesAreStoredAndHonoured() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        click(activity, R.id.idRbThemeDark);
        // The dark theme is stored as 1 under this key, leading space included.
        assertEquals(1, PreferenceStore.getInt(" themeSelectedSettings", 0));
        assertTrue(waitForPage(open(source), null).data.contains("href=\"prism-dark.css\""));

        click(activity, R.id.idRbThemeLight);
        assertTrue(waitForPage(open(source), null).data.contains("href=\"prism.css\""));

        click(activity, R.id.idRbFilesView);
        assertTrue(PreferenceStore.getBoolean(PreferenceStore.FILES_VIEW_KEY, false));
        click(activity, R.id.idRbFoldersView);
        assertFalse(PreferenceStore.getBoolean(PreferenceStore.FILES_VIEW_KEY, true));

        // The default choice is stored under settingsScDefault, and the page the viewer then
        // builds has a null base URL.
        click(activity, R.id.idChkDefault);
        assertTrue(PreferenceStore.getBoolean("settingsScDefault", false));
        assertNull(waitForPage(open(source), null).baseUrl);
    }
}
