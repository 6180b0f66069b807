/*
 * Shows one source file in a WebView, with in-page search and menu actions to invert colors,
 * toggle line numbers and save a copy. initViews reads the File from the intent extras and the
 * viewer settings from preferences. It shows at most one of two count-limited warning dialogs,
 * then posts a delayed reloadSource. loadSourceCode builds a ViewerSettings and starts either a
 * ThemedLoadTask or a FileLoadTask, and results come back through the FileLoadTask.Listener
 * callback onSourceLoaded. That callback configures and fills the WebView, and the WebViewClient's
 * onPageFinished then reveals the menu items and the search view, which stay hidden until a page
 * finishes loading.
 */
package com.mibenor.sourcecodeviewer.sourcecode;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.ContactSupportHelper;
import unnamed.ConvertOptionsController;
import unnamed.DialogHelper;
import unnamed.DirectoryWatcher;
import unnamed.FileLauncher;
import unnamed.FileLoadTask;
import unnamed.FileSearchHelper;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.MimeTypeHelper;
import unnamed.FeatureFlags;
import unnamed.SettingKeys;
import unnamed.SettingsStorage;
import unnamed.SourceFileHelper;
import unnamed.ThemeManager;
import unnamed.ThemedLoadTask;
import unnamed.ViewerSettings;
import unnamed.WebViewHelper;

/**
 * Holds the shared state that the load cycle reads and writes: the current file, the toggle flags,
 * the current theme index and the running tasks.
 */
public class SourceCodeActivity extends BaseActivity implements FileLoadTask.Listener {
    /**
     * Lowercase extensions without a leading dot, filled once by the static block below; lookups
     * in a HashSet of strings are case-sensitive, so "JAVA" does not match "java". The set is
     * close to, but not the same as, the keys in getLanguageClass: "conf" has a language class but
     * is not listed here.
     */
    public static Set<String> codeExtensions = new HashSet<>();


    static {
        codeExtensions.add("sh");
        codeExtensions.add("cs");
        codeExtensions.add("h");
        codeExtensions.add("c");
        codeExtensions.add("cpp");
        codeExtensions.add("css");
        codeExtensions.add("coffee");
        codeExtensions.add("html");
        codeExtensions.add("htm");
        codeExtensions.add("xhtml");
        codeExtensions.add("xml");
        codeExtensions.add("ini");
        codeExtensions.add("json");
        codeExtensions.add("java");
        codeExtensions.add("js");
        codeExtensions.add("mk");
        codeExtensions.add("makefile");
        codeExtensions.add("md");
        codeExtensions.add("php");
        codeExtensions.add("php3");
        codeExtensions.add("php4");
        codeExtensions.add("php5");
        codeExtensions.add("pl");
        codeExtensions.add("py");
        codeExtensions.add("rb");
        codeExtensions.add("sql");
        codeExtensions.add("gradle");
        codeExtensions.add("swift");
        codeExtensions.add("kt");
        codeExtensions.add("lua");
        codeExtensions.add("groovy");
        codeExtensions.add("ahk"); //autohotkey
        codeExtensions.add("as"); //ActionScript
        codeExtensions.add("lisp"); //lisp
        codeExtensions.add("ps1"); //powershell
        codeExtensions.add("vb");
        codeExtensions.add("ada");
        codeExtensions.add("aspx");
        codeExtensions.add("bas");
        codeExtensions.add("dart");
        codeExtensions.add("haml");
        codeExtensions.add("htaccess");
        codeExtensions.add("ino");
        codeExtensions.add("latex");
        codeExtensions.add("less");
        codeExtensions.add("nim");
        codeExtensions.add("nsi");
        codeExtensions.add("pas");
        codeExtensions.add("pde");
        codeExtensions.add("properties");
        codeExtensions.add("r");
        codeExtensions.add("rbp");
        codeExtensions.add("sass");
        codeExtensions.add("scss");
        codeExtensions.add("tcl");
        codeExtensions.add("tex");
        codeExtensions.add("xq");
        codeExtensions.add("xquery");
        codeExtensions.add("yml");
        codeExtensions.add("yaml");
        codeExtensions.add("bat");
    }

    @Inject
    public DirectoryWatcher featureHelper;
    @Inject
    public ThemeManager themeManager;

    @Inject
    public DialogHelper dialogHelper;

    @Inject
    public FileLauncher fileLauncher;

    @Inject
    public FileSearchHelper fileSearchHelper;

    @Inject
    public FileUtils fileUtils;

    /**
     * Drives the save-as action, which must be handed the current webView before open is called.
     */
    @Inject
    public ConvertOptionsController saveHelper;

    /**
     * Assigned only in onSourceLoaded, so it is null until the first load result arrives;
     * setInitialZoom, searchInPage and showSearchView's caller depend on it having been set.
     */
    public WebView webView;
    /**
     * When true, loadSourceCode reads only the first 50 KB (51200 bytes) instead of the whole
     * file; initViews resets it to false.
     */
    public boolean forceReload = false;
    public WebViewHelper webViewHelper;
    public File sourceFile;
    public boolean isComingFromDeepLink = false;
    public Menu optionsMenu;
    public SearchView searchView;
    /**
     * Set to true by the first invert-colors tap and reset nowhere in this class, so from then on
     * loadSourceCode always takes the FileLoadTask path.
     */
    public boolean colorsInverted = false;
    /**
     * These three values serve both as colorScheme states and as the theme index stored in
     * themeSelected and passed to FileLoadTask.setThemeIndex.
     */
    private static final int INVERT_LIGHT = 0;
    private static final int INVERT_DARK = 1;
    private static final int INVERT_NONE = 2;
    public int colorScheme = INVERT_NONE;
    /**
     * Makes sure "SourceCodeAckSearchUsed" is logged only once per activity instance, no matter
     * how many searches run.
     */
    public boolean searchUsed = false;
    public boolean showLineNumbers;
    public FileLoadTask loadTask;
    public ThemedLoadTask themedLoadTask;
    /**
     * Read from preferences in initViews (default INVERT_NONE) and overwritten by the invert
     * action; the invert toggle reads it to choose the next scheme.
     */
    public int themeSelected;
    public boolean useDefaultTheme;

    /**
     * Builds a CSS class name "language-" plus a language id for an extension; for example "kt"
     * gives "language-kotlin" and "h" gives "language-c". A null extension, an unknown one such as
     * "txt", or a different case such as "PY" all give "language-markup". The map is rebuilt on
     * every call.
     */
    static public String getLanguageClass(final String forExtension) {
        String result = "language-markup";
        if (forExtension == null) {
            return result;
        }

        Map<String, String> extensionLanguageMap = new HashMap<>();
        extensionLanguageMap.put("ada", "ada");
        extensionLanguageMap.put("ahk", "autohotkey");
        extensionLanguageMap.put("as", "actionscript");
        extensionLanguageMap.put("aspx", "aspnet");
        extensionLanguageMap.put("bas", "basic");
        extensionLanguageMap.put("bat", "batch");
        extensionLanguageMap.put("c", "c");
        extensionLanguageMap.put("coffee", "coffeescript");
        extensionLanguageMap.put("conf", "apacheconf");
        extensionLanguageMap.put("cpp", "cpp");
        extensionLanguageMap.put("cs", "csharp");
        extensionLanguageMap.put("css", "css");
        extensionLanguageMap.put("dart", "dart");
        extensionLanguageMap.put("gradle", "groovy");
        extensionLanguageMap.put("groovy", "groovy");
        extensionLanguageMap.put("h", "c");
        extensionLanguageMap.put("haml", "haml");
        extensionLanguageMap.put("htaccess", "apacheconf");
        extensionLanguageMap.put("htm", "markup");
        extensionLanguageMap.put("html", "markup");
        extensionLanguageMap.put("ini", "ini");
        extensionLanguageMap.put("ino", "arduino");
        extensionLanguageMap.put("java", "java");
        extensionLanguageMap.put("js", "javascript");
        extensionLanguageMap.put("json", "json");
        extensionLanguageMap.put("kt", "kotlin");
        extensionLanguageMap.put("latex", "latex");
        extensionLanguageMap.put("less", "less");
        extensionLanguageMap.put("lisp", "lisp");
        extensionLanguageMap.put("lua", "lua");
        extensionLanguageMap.put("makefile", "makefile");
        extensionLanguageMap.put("md", "markdown");
        extensionLanguageMap.put("mk", "makefile");
        extensionLanguageMap.put("nim", "nim");
        extensionLanguageMap.put("nsi", "nsis");
        extensionLanguageMap.put("pas", "pascal");
        extensionLanguageMap.put("pde", "processing");
        extensionLanguageMap.put("php", "php");
        extensionLanguageMap.put("php3", "php");
        extensionLanguageMap.put("php4", "php");
        extensionLanguageMap.put("php5", "php");
        extensionLanguageMap.put("pl", "perl");
        extensionLanguageMap.put("properties", "properties");
        extensionLanguageMap.put("ps1", "powershell");
        extensionLanguageMap.put("py", "python");
        extensionLanguageMap.put("r", "r");
        extensionLanguageMap.put("rb", "ruby");
        extensionLanguageMap.put("rbp", "xojo");
        extensionLanguageMap.put("sass", "sass");
        extensionLanguageMap.put("scss", "sass");
        extensionLanguageMap.put("sh", "bash");
        extensionLanguageMap.put("sql", "sql");
        extensionLanguageMap.put("swift", "swift");
        extensionLanguageMap.put("tcl", "tcl");
        extensionLanguageMap.put("tex", "latex");
        extensionLanguageMap.put("vb", "visual-basic");
        extensionLanguageMap.put("xhtml", "markup");
        extensionLanguageMap.put("xml", "markup");
        extensionLanguageMap.put("xq", "xquery");
        extensionLanguageMap.put("xquery", "xquery");
        extensionLanguageMap.put("yaml", "yaml");
        extensionLanguageMap.put("yml", "yaml");

        if (extensionLanguageMap.containsKey(forExtension)) {
            result = "language-" + extensionLanguageMap.get(forExtension);
        }

        return result;
    }

    /**
     * Settings button of the default-theme dialog shown from initViews; it logs the choice and
     * opens the settings screen.
     */
    private void loadFileWithDefaultTheme() {
        AnalyticsTracker.logDialogAction("FileLoadWithDefThemeSettings");
        fileLauncher.openSettings(this);
    }

    /**
     * The out-of-memory and read-error dialogs in onSourceLoaded call these two handlers to close
     * the screen once the user dismisses them.
     */
    private void finishAfterOutOfMemory() {
        finish();
    }

    private void finishAfterIoError() {
        finish();
    }

    /**
     * Settings button of the dialog shown by showLoadWithThemeWarning.
     */
    private void loadFileWithTheme() {
        AnalyticsTracker.logDialogAction("LoadFileWithThemeSettings");
        fileLauncher.openSettings(this);
    }

    /**
     * Does nothing before onCreateOptionsMenu has stored the menu; called from there so the
     * actions stay hidden until onPageFinished calls showMenuItems.
     */
    public final void hideMenuItems() {
        if (optionsMenu != null) {
            for (int i = 0; i <optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(false);
            }
        }
    }

    public final void showMenuItems() {
        if (optionsMenu != null) {
            for (int i = 0; i <optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(true);
            }
        }
    }

    /**
     * Shows the themed-load warning only while the stored count is below the remote limit. With a
     * limit of 3, for example, the first three calls show it and store 1, 2 and 3, and the fourth
     * returns at once. The count goes up when the dialog is shown, whichever button is then
     * pressed, and it is shared by initViews and both toggle actions.
     */
    public final void showLoadWithThemeWarning() {
        int showCount = preferences.getInt("dialogCountLoadFileWithTheme", 0);
        if (showCount >= FeatureFlags.getLong("dialogCountFileLoadWithTheme")) {
            return;
        } else {
            AnalyticsTracker.logDialogShown("FileLoadWithTheme");
            dialogHelper.showNumberedDialog(this, R.string.information, R.string.loadingFileWithThemeWar,
                    R.string.settings, () -> loadFileWithTheme(),
                    R.string.ok, () -> AnalyticsTracker.logDialogAction("LoadFileWithThemeok"));
            preferences.putInt("dialogCountLoadFileWithTheme", showCount + 1);
        }
    }

    /**
     * Uses the application-wide InputMethodManager; when the system returns no service, nothing
     * happens.
     */
    public final void showKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) AppClass.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Consumes only the keyboard's search action by returning true; any other action returns false
     * so the EditText's default handling still runs.
     */
    public TextView.OnEditorActionListener imeActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AnalyticsTracker.logEvent("SourceCodeAckSearchImeAction");

                // Concatenating with "" turns the CharSequence query into a String.
                String query = "" + searchView.getQuery();
                // Routed through onQueryTextSubmit so the keyboard is hidden before searching, as on submit.
                searchQueryListener.onQueryTextSubmit(query);
                return true;
            }

            return false;
        }
    };

    /**
     * Searches on every text change, so matches update live as the user types; submit does the
     * same search after hiding the keyboard.
     */
    public final SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener
            () {
        @Override
        public boolean onQueryTextChange(String query) {
            // an empty query means the search field was cleared
            if ("".equalsIgnoreCase(query)) {
                AnalyticsTracker.logEvent("SourceCodeAckSearchCrossUsed");
            }

            searchInPage(query);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Returning true from this method tells SearchView the submit was handled, so it does
            // not run its own default submit behavior.
            MimeTypeHelper.hideKeyboard(searchView);
            searchInPage(newText);
            return true;
        }
    };

    /**
     * findAllAsync finds and highlights every match in the loaded page without blocking the UI
     * thread.
     */
    public final void searchInPage(final String toFind) {
        if (!searchUsed) {
            AnalyticsTracker.logEvent("SourceCodeAckSearchUsed");
            searchUsed = true;
        }

        webView.findAllAsync(toFind);
    }

    /**
     * Called from onPageFinished, so it runs after every reload and sets the listeners again each
     * time. setIconified(false) expands the view, and setFocusable(false) with clearFocus stops
     * the keyboard from opening by itself. The focus listener opens the keyboard only when the
     * field later gains focus.
     */
    public final void showSearchView() {
        searchView.setVisibility(View.VISIBLE);
        searchView.setQueryHint(getString(R.string.webviewSearchHint));

        // search_src_text is the id of the EditText inside the appcompat SearchView, and the IME
        // listener is attached to that EditText.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setCursorVisible(true);
        searchView.setActivated(true);
        searchView.setIconified(false);
        searchView.setFocusable(false);
        searchView.clearFocus();

        searchEditText.setOnEditorActionListener(imeActionListener);
        searchView.setOnQueryTextListener(searchQueryListener);

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(v.findFocus());
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_source;
    }

    /**
     * Order matters: injection must come first because dialogHelper and fileUtils are used further
     * down. The file check must finish the screen and return before any dialog or delayed load is
     * scheduled.
     */
    @Override
    public void initViews(View layoutView) {
        AppClass.getAppComponent().injectSourceCodeActivity(this);
        searchView = findViewById(R.id.idSearchView);

        isChildScreen = true;
        // The key, leading space included, must match wherever this preference is written, or the
        // default INVERT_NONE is used.
        themeSelected = preferences.getInt(" themeSelectedSettings", INVERT_NONE);
        SettingsStorage settingsStorage = SettingsStorage.getInstance(this);
        settingsStorage.load();
        showLineNumbers = settingsStorage.isEnabled(SettingKeys.LINE_NUMBERS);
        useDefaultTheme = preferences.getBoolean("settingsScDefault", true);

        forceReload = false;
        webViewHelper = new WebViewHelper(this);

        // Requires the intent to carry a Serializable File under "file"; missing extras or a
        // missing entry cause an exception at the next dereference.
        Bundle bundle = getIntent().getExtras();
        sourceFile = (File) bundle.getSerializable("file");
        isComingFromDeepLink = bundle.getBoolean("isComingFromDeepLink", false);

        if (sourceFile.exists() == false) {
            AnalyticsTracker.logEvent("SourceCodeAckFileNotExist");
            SourceFileHelper.notifyFileNotFound();
            finish();
            return;
        } else if (isComingFromDeepLink) {
            AnalyticsTracker.logMilestone("FileOpened");
        }

        // Only one of the two count-limited warnings can appear per open: the themed one when the
        // default theme is off, otherwise the default-theme one.
        if (useDefaultTheme == false) {
            showLoadWithThemeWarning();
        } else {
            // Same show-while-below-limit counting as showLoadWithThemeWarning, with its own
            // preference key and remote limit.
            int showCount = preferences.getInt("dialogCountLoadFileWithDefTheme", 0);
            if (showCount < FeatureFlags.getLong("dialogCountFileLoadWithDefTheme")) {
                AnalyticsTracker.logDialogShown("FileLoadWithDefTheme");
                dialogHelper.showNumberedDialog(this, R.string.information, R.string.loadingFileWithDefThemeWar,
                        R.string.settings, () -> loadFileWithDefaultTheme(),
                        R.string.ok, () -> AnalyticsTracker.logDialogAction("FileLoadWithDefThemeok"));
                preferences.putInt("dialogCountLoadFileWithDefTheme", showCount + 1);
            }
        }

        // The fallback delay passed is getAppDelayMillis divided by 1000, so an app delay of 3000
        // is passed as 3.
        long waitForLoad = appFileHelper.getDelayMillis("SourceCodeActivity", appFileHelper.getAppDelayMillis() / 1000);

        // The loading indicator is shown with a null view because the WebView reference is not set
        // until onSourceLoaded.
        webViewHelper.showLoading(null, true, true);

        // The load starts only after waitForLoad milliseconds on the activity's handler, so the
        // screen appears with its spinner before any file reading begins.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadSource();
            }
        }, waitForLoad);

        String title = "";
        if (sourceFile != null) {
            fileUtils.getMimeType(sourceFile);
            title = sourceFile.getName();
        }

        setToolbarTitle(title);
        Logger.log(tag, "end");
    }

    /**
     * Reloads using the current forceReload field and status 0.
     */
    public void reloadSource() {
        loadSourceCode(forceReload, 0);
    }

    /**
     * Starts one load of sourceFile with the current toggles; the task's result arrives later in
     * onSourceLoaded.
     */
    public final void loadSourceCode(final boolean forceReload, final int status) {
        Integer truncatePosition = 0;
        SettingsStorage settingsStorage = SettingsStorage.getInstance(this);

        // Both toggles are disabled while a load runs and are enabled again in onSourceLoaded, so
        // a second reload cannot start from these items in the meantime.
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_invert_colors).setEnabled(false);
            optionsMenu.findItem(R.id.action_line_number).setEnabled(false);
        }

        if (sourceFile != null) {
            SourceFileHelper.saveLastOpenedPath(this, sourceFile.getAbsolutePath());
        } else {
            SourceFileHelper.clearLastOpenedPath(this);
        }

        String syntaxClass;
        // Files named Dockerfile or Makefile, matched in any case, get their class from the full
        // name rather than from the extension lookup.
        if ("Dockerfile".equalsIgnoreCase(sourceFile.getName())) {
            syntaxClass = "language-docker";
        } else if ("Makefile".equalsIgnoreCase(sourceFile.getName())) {
            syntaxClass = "language-makefile";
        } else {
            syntaxClass = getLanguageClass(SourceFileHelper.getExtension(sourceFile));
        }

        // The value is 0 only when line numbers are on and no inversion was picked; for example,
        // line numbers off gives 1, and line numbers on after one invert tap (colorScheme
        // INVERT_DARK) also gives 1.
        int invertColorsValue = 1;

        if (showLineNumbers && colorScheme == INVERT_NONE) {
            invertColorsValue = 0;
        }

        ViewerSettings viewerSettings = new ViewerSettings(SourceFileHelper.getTextSize(this),
                invertColorsValue, syntaxClass, settingsStorage.isEnabled(SettingKeys.WRAP_LINES),
                settingsStorage.isEnabled(SettingKeys.HIGHLIGHT_CURRENT_LINE));

        loadTask = new FileLoadTask(sourceFile, this, viewerSettings);

        loadTask.setThemeIndex(themeSelected);

        // 1024 * 50 = 51200 bytes; when forceReload is false the whole file length is used
        // instead.
        long bytesToRead = 1024 * 50; // only 50KB
        if (forceReload == false) {
            bytesToRead = sourceFile.length();
        }

        long load = bytesToRead / 1024;

        // The preference is read again on every load because the next check may override it for
        // this load.
        useDefaultTheme = preferences.getBoolean("settingsScDefault", true);

        loadTask.setShowLineNumbers(showLineNumbers);

        // Inverted colors or line numbers always force the FileLoadTask path; onSourceLoaded reads
        // this same field to decide how to render the result.
        if (colorsInverted || showLineNumbers) {
            useDefaultTheme = false;
        }

        // Both tasks get the same arguments: start offset 0, length in bytes narrowed to int, and
        // the status.
        if (useDefaultTheme) {
            themedLoadTask = new ThemedLoadTask(sourceFile, this);

            themedLoadTask.execute(truncatePosition, (int) bytesToRead, status);
        } else {
            loadTask.execute(truncatePosition, (int) bytesToRead, status);
        }
    }

    /**
     * Landscape hides the search view and the toolbar, and portrait shows them again; any other
     * orientation value changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
            }

            AnalyticsTracker.logEvent("SourceCodeAckScreenRotateLand");
            hideToolbar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
            }

            AnalyticsTracker.logEvent("SourceCodeAckScreenRotatePot");
            showToolbar();
        }
    }

    /**
     * Keeps a reference to the menu for the enable and visibility calls elsewhere, and hides every
     * item until the first page finishes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_source_activity, menu);
        optionsMenu = menu;
        hideMenuItems();
        return true;
    }

    /**
     * Both tasks are cancelled with interruption before super.onDestroy, and onSourceLoaded also
     * checks isDestroyed in case a result still arrives.
     */
    @Override
    public void onDestroy() {
        if (fileSearchHelper != null) {
            fileSearchHelper.release();
        }

        if (loadTask != null && loadTask.isCancelled() == false) {
            loadTask.cancel(true);

        }
        if (themedLoadTask != null && themedLoadTask.isCancelled() == false) {
            themedLoadTask.cancel(true);
        }

        super.onDestroy();
    }

    /**
     * Invert picks DARK unless themeSelected is DARK, in which case it picks LIGHT: from
     * INVERT_NONE (2) the taps go DARK (1), then LIGHT (0), then DARK again. Line numbers flip
     * each tap and show the themed warning only when turned on. Save-as hands over the current
     * webView. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        String ackName;

        if (id == R.id.action_invert_colors) {
            showLoadWithThemeWarning();
            colorsInverted = true;

            AnalyticsTracker.logAction("SourceCodeAckInvertColor");
            webViewHelper.showLoading(webView, true, true);

            //toggle colors
            if (themeSelected == INVERT_DARK) {
                colorScheme = INVERT_LIGHT;
            } else {
                colorScheme = INVERT_DARK;
            }

            themeSelected = colorScheme;

            loadSourceCode(forceReload, 0);
            return true;
        } else if (id == R.id.action_line_number) {
            ackName = "SourceCodeAckLineNumber";
            AnalyticsTracker.logAction(ackName);
            webViewHelper.showLoading(webView, true, true);

            showLineNumbers = !showLineNumbers;

            if (showLineNumbers == true) {
                showLoadWithThemeWarning();
                ackName = "SourceCodeAckLineNumberOn";
            } else {
                ackName = "SourceCodeAckLineNumberOff";
            }

            AnalyticsTracker.logAction(ackName);
            loadSourceCode(forceReload, 0);

            Toast.makeText(this, getString(showLineNumbers ? R.string.source_line_numbers_on : R.string.source_line_numbers_off), Toast.LENGTH_LONG).show();
            return true;
        } else if (id == R.id.action_save_as) {
            ackName = "SourceCodeAckSaveAs";
            AnalyticsTracker.logAction(ackName);
            saveHelper.setWebView(webView);
            saveHelper.open(this, sourceFile);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The pause and resume calls are forwarded to the helper only if initViews got far enough to
     * create it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (webViewHelper != null) {
            webViewHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webViewHelper != null) {
            webViewHelper.resume();
        }
    }

    /**
     * Returns early if the activity is finishing or destroyed, because the task can finish after
     * the user has left the screen.
     */
    @Override
    public void onSourceLoaded(String source, int taskId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_invert_colors).setEnabled(true);
            optionsMenu.findItem(R.id.action_line_number).setEnabled(true);
        }

        // -3: out of memory, -2: read error
        if (taskId == -3) {
            dialogHelper.showInfoDialog(this, R.string.outOfMemoryError, R.string.load_text_error_oom, () -> finishAfterOutOfMemory());
            return;
        } else if (taskId == -2) {
            dialogHelper.showInfoDialog(this, R.string.error, R.string.load_text_error_io, () -> finishAfterIoError());
            return;
        }

        // The view is looked up again on each result, and a new WebViewClient is installed before
        // the content is loaded.
        webView = (WebView) findViewById(R.id.webview);
        setupWebViewClient();

        if (webView != null) {
            //Enable Zoom Control when someone try to zoom.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadWithOverviewMode(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);

            // The non-default path loads task-produced HTML with the app's web assets folder as
            // base URL, so relative references in that HTML resolve to bundled assets.
            if (useDefaultTheme == false) {
                try {
                    webView.loadDataWithBaseURL("file:///android_asset/web/", source, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Escaping comes first so that the <br/> and &emsp; inserted next are not escaped
                // themselves; for example "a<b\n    c" becomes "a&lt;b<br/>&emsp;c".
                source = TextUtils.htmlEncode(source);
                source = source.replaceAll("\\n", "<br/>");
                source = source.replaceAll("    ", "&emsp;");
                webView.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * Installs a fresh client on each load. onPageFinished hides the spinner and reveals the menu
     * and search. An error hides the spinner and offers cancel or contact support.
     */
    public final void setupWebViewClient() {
        Logger.log("SourceCodeActivity", " setWebViewClient start");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    Logger.log("SourceCodeActivity", " onPageFinished end");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.log("SourceCodeActivity", "onPageStarted");
                    AnalyticsTracker.logEvent("SourceCodeWebViewStart");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    AnalyticsTracker.logEvent("SourceCodeWebViewFinish");
                    webViewHelper.hideLoading(SourceCodeActivity.this.webView);

                    showMenuItems();

                    showSearchView();
                    Logger.log("SourceCodeActivity", " onPageFinished start");
                }

                @Override
                public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Logger.log("SourceCodeActivity", "onReceivedError");
                    AnalyticsTracker.logEvent("SourceCodeWebViewError");
                    webViewHelper.hideLoading(SourceCodeActivity.this.webView);
                    dialogHelper.showNumberedDialogRef(new WeakReference<>(SourceCodeActivity.this), R.string.error, R.string.failedProcessFile,
                            R.string.cancel, () -> { AnalyticsTracker.logDialogAction("FileProcessErrorCancel"); },
                            R.string.contact_us, () -> contactSupport());
                }

                private void contactSupport() {
                    AnalyticsTracker.logDialogAction("FileProcessErrorContactUs");
                    new ContactSupportHelper(SourceCodeActivity.this).sendEmail(getString(R.string.contact_email_header));
                }
            });

        Logger.log("SourceCodeActivity", " setWebViewClient end");

    }

    /**
     * setInitialScale takes a percentage, so this starts at 5% zoom; webView must already be set
     * by onSourceLoaded.
     */
    public void setInitialZoom() {
        webView.setInitialScale(5);
    }
}
