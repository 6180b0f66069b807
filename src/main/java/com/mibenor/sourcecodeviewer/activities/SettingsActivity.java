/*
 * Settings screen whose check boxes and radio buttons mirror stored values: line numbers, light or
 * dark theme, files or folders view, and a "default" switch. initViews reads the stored values and
 * ticks the matching widgets. onClick writes each change straight back to preferences, and line
 * numbers also to SettingsStorage, then usually shows a toast. Any theme or line-number change
 * clears the default flag, while turning the default on unticks the theme and line-number widgets.
 * Turning line numbers on first asks for confirmation, and cancelling unticks the box without
 * storing anything.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.AppFileHelper;
import unnamed.DialogHelper;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.SettingKeys;
import unnamed.SettingsStorage;

public class SettingsActivity extends BaseActivity {

    public CheckBox lineNumbersCheck;
    public CheckBox defaultCheck;
    public RadioButton lightThemeButton;
    public RadioButton darkThemeButton;
    public RadioButton foldersViewButton;
    public RadioButton filesViewButton;
    public RadioGroup themeGroup, filesViewGroup;

    /**
     * Snapshots read in initViews; later clicks write preferences directly and do not update these
     * fields.
     */
    public boolean defaultScreenOn;
    public boolean lineNumbersOn;
    public boolean filesViewSelected;

    public static final String logTag = BaseActivity.class.getSimpleName();

    public SettingsStorage settingsStore;

    @Inject
    public PreferenceStore preferences;
    @Inject
    public AppFileHelper navigator;
    @Inject
    public DialogHelper dialogHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews(View view) {
        AppClass.getComponent().injectSettingsActivity(this);
        setToolbarTitle(getString(R.string.settings));

        settingsStore = SettingsStorage.getInstance(this);

        lineNumbersCheck = (CheckBox) findViewById(R.id.idChkLineNumber);
        defaultCheck = (CheckBox) findViewById(R.id.idChkDefault);
        darkThemeButton = (RadioButton) findViewById(R.id.idRbThemeDark);
        lightThemeButton = (RadioButton) findViewById(R.id.idRbThemeLight);
        filesViewButton = (RadioButton) findViewById(R.id.idRbFilesView);
        themeGroup = (RadioGroup) findViewById(R.id.rGBackground);
        filesViewGroup = (RadioGroup) findViewById(R.id.rGFilesView);
        foldersViewButton = (RadioButton) findViewById(R.id.idRbFoldersView);

        defaultScreenOn = preferences.getBoolean("settingsScDefault", true);
        // Defaults to false, so the folders view is ticked when nothing has been stored.
        filesViewSelected = preferences.getBoolean(PreferenceStore.FILES_VIEW_KEY, false);


        lineNumbersOn = settingsStore.isEnabled(SettingKeys.LINE_NUMBERS);

        // Clears both buttons first so that exactly one ends up ticked.
        filesViewGroup.clearCheck();

        if (filesViewSelected)
            filesViewButton.setChecked(true);
        else foldersViewButton.setChecked(true);

        // With the default on, applyDefaultSettings unticks both theme buttons and the line-number
        // box, so no theme shows as ticked even if one is stored.
        if (defaultScreenOn) {
            applyDefaultSettings();

        } else {
            // Each call to applyThemeSelection re-ticks the button for the stored theme and also
            // stores the default flag as false.
            if (lineNumbersOn) {
                applyThemeSelection();
                lineNumbersCheck.setChecked(true);
            }
            applyThemeSelection();
        }
    }

    @Override
    public void onClick(View v) {
        int msgRes;

        switch (v.getId()) {
            case R.id.idChkLineNumber:
                // isChecked already reflects the state after the click, so true means the user is
                // turning line numbers on.
                if (this.lineNumbersCheck.isChecked()) {
                    dialogHelper.showNumberedDialog(this, R.string.warning, R.string.lineTurnOnWarnMsg, R.string.yes,
                            () -> {
                                onLineNumbersConfirmed();
                            },
                            R.string.cancel,
                            () -> {
                                onLineNumbersCancelled();
                            });

                } else {
                    applyLineNumbers();
                }
                // Returning skips the shared toast at the end; only the two theme cases reach it.
                return;
            case R.id.idRbFilesView:
                // The view choice is only stored: it shows no toast and leaves the default flag
                // untouched.
                preferences.putBoolean(PreferenceStore.FILES_VIEW_KEY, true);
                return;
            case R.id.idRbFoldersView:
                preferences.putBoolean(PreferenceStore.FILES_VIEW_KEY, false);
                return;

            case R.id.idRbThemeDark:
                clearDefaultCheck();
                preferences.putBoolean("settingsScThemeSelected", true);
                // The key, including its leading space, must match the one read in
                // applyThemeSelection; 1 means dark, and any other value means light.
                preferences.putInt(" themeSelectedSettings", 1);

                applyThemeSelection();
                msgRes = R.string.themeDarkE;
                break;
            case R.id.idRbThemeLight:
                preferences.putBoolean("settingsScThemeSelected", true);
                clearDefaultCheck();
                preferences.putInt(" themeSelectedSettings", 0);
                applyThemeSelection();
                msgRes = R.string.themeLightE;

                break;
            case R.id.idChkDefault:

                // Turning the default on stores no theme or "isShowLineNumbers" value; it only
                // unticks widgets and disables line numbers in SettingsStorage. Turning it off
                // just clears the flag.
                if (this.defaultCheck.isChecked()) {
                    preferences.putBoolean("settingsScDefault", true);
                    AppFileHelper.showToastResId(R.string.defaultE);
                    applyDefaultSettings();
                    return;

                } else {
                    preferences.putBoolean("settingsScDefault", false);
                    AppFileHelper.showToastResId(R.string.defaultD);
                    return;
                }

            default:
                return;
        }

        // Reached only from the theme cases, the only ones that set msgRes.
        AppFileHelper.showToastResId(msgRes);
    }

    private void onLineNumbersConfirmed() {
        applyLineNumbers();
    }

    private void onLineNumbersCancelled() {
        lineNumbersCheck.setChecked(false);
    }

    /**
     * Stores the box's current state under "isShowLineNumbers" and in SettingsStorage, clears the
     * default flag and re-ticks the stored theme, which the default may have unticked.
     */
    public final void applyLineNumbers() {
        boolean flag = lineNumbersCheck.isChecked();
        preferences.putBoolean("isShowLineNumbers", flag);
        clearDefaultCheck();
        applyThemeSelection();
        settingsStore.setEnabled(SettingKeys.LINE_NUMBERS, flag);
        Toast.makeText(this, flag ? getString(R.string.source_line_numbers_on)
                : getString(R.string.source_line_numbers_off), Toast.LENGTH_LONG).show();
    }

    public final void clearDefaultCheck() {
        defaultCheck.setChecked(false);
        preferences.putBoolean("settingsScDefault", false);
    }

    /**
     * Writes nothing to preferences apart from disabling line numbers in SettingsStorage; the
     * caller stores "settingsScDefault".
     */
    public final void applyDefaultSettings() {
        lightThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        lineNumbersCheck.setChecked(false);
        defaultCheck.setChecked(true);
        settingsStore.setEnabled(SettingKeys.LINE_NUMBERS, false);
    }

    public final void applyThemeSelection() {
        Logger.e(logTag, "start");
        clearDefaultCheck();
        // Defaults to 0, so the light button is ticked when no theme has ever been chosen.
        int selectedTheme = preferences.getInt(" themeSelectedSettings", 0);
        themeGroup.clearCheck();
        if (selectedTheme == 1) {
            darkThemeButton.setChecked(true);
        } else {
            lightThemeButton.setChecked(true);
            Logger.e(logTag, "checked");
        }
        Logger.e(logTag, "end");
    }
}
