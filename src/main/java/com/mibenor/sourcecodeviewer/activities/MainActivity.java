/*
 * Home screen built on the base scaffolding: it adds a navigation drawer, an options menu, a
 * folder mode and a strip of other apps. BaseActivity.onCreate calls initViews, which injects this
 * class's fields, builds the helpers, wires the drawer toggle to the toolbar and routes the launch
 * intent. That routing goes to handleIntentData when fileImporter reports Android 11 or later and
 * to the search helper otherwise, and onNewIntent repeats the same choice. folderManager decides
 * both whether back leaves the folder view and whether the folder menu item shows. onDestroy
 * releases the injected helpers and then runs the base teardown.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.activities.MyPdfFolderActivity;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;

import filetoimage.activities.ConvertedFoldersActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.BackNavigator;
import unnamed.BannerAds;
import unnamed.ClickListener;
import unnamed.ContactSupportHelper;
import unnamed.DialogHelper;
import unnamed.DirectoryWatcher;
import unnamed.ExportManager;
import unnamed.FileImporter;
import unnamed.FileLauncher;
import unnamed.FileOpsHelper;
import unnamed.FileSearchHelper;
import unnamed.FileTreeHelper;
import unnamed.FolderManager;
import unnamed.FragmentHelper;
import unnamed.MatchingFilesFragment;
import unnamed.NavigationHelper;
import unnamed.OtherApp;
import unnamed.ShareHelper;
import unnamed.SharedPrefs;
import unnamed.StorageHelper;
import unnamed.ToolbarHelper;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in initViews; it handles rating, language, email and the drawer menu setup.
     */
    public ContactSupportHelper contactHelper;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Set in initViews from fileImporter.isAndroid11OrLater(); it picks the intent path, hides the
     * storage drawer items and hides the folder menu item.
     */
    public boolean isNewNavEnabled;

    //app links
    @Inject public FileTreeHelper appLinkHandler;

    //in app purchase
    public Menu optionsMenu;
    @Inject public DialogHelper inAppPurchaser;
    @Inject public DirectoryWatcher billingManager;
    @Inject public SharedPrefs sessionHelper;

    //other app methods
    @Inject public FileOpsHelper otherAppsHelper;
    @Inject public StorageHelper storageHelper;
    @Inject public NavigationHelper navigationHelper;
    @Inject public FileSearchHelper intentHandler;
    @Inject public ExportManager exportManager;

    //back navigation handler
    public BackNavigator backNavigator;
    /**
     * Used to preload the page and OS banners in initAdsAndBilling and reset in onDestroy.
     */
    @Inject public BannerAds adsHelper;

    //toolbar functionality
    public ToolbarHelper toolbarHelper;
    @Inject public ShareHelper shareHelper;
    @Inject public FileImporter fileImporter;
    /**
     * Shadows the base field that BaseActivity.onCreate sets. This one comes from folderManager in
     * initViews and is what onActivityResult walks.
     */
    public FragmentHelper fragmentHelper;
    @Inject public FileLauncher settingsNavigator;

    //folder support
    public MatchingFilesFragment folderMenu;
    public FolderManager folderManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Each level is null-checked; the header text is the app name, a line break, then the "ver"
     * string followed by " 9" in parentheses.
     */
    public final void updateNavHeader() {
        if (navigationView != null) {
            View header = navigationView.getHeaderView(0);
            if (header != null) {
                TextView txtVersion = header.findViewById(R.id.idTxtNavHeader);
                if (txtVersion != null) {
                    String verName = getString(R.string.app_name) + "\n(" +
                            getString(R.string.ver) + " 9)";
                    txtVersion.setText(verName);
                }
            }
        }
    }

    /**
     * The item is shown only when folderManager is absent or in root mode, and never when the new
     * navigation is on. For example, MODE_FOLDERS hides it, and root mode hides it too if
     * isNewNavEnabled is true.
     */
    public void updateFolderMenuItem() {
        boolean shouldShow = false;
        if (folderManager == null ||
                folderManager.getMode() == FolderManager.MODE_ROOT) {
            shouldShow = true;
        }
        if (isNewNavEnabled) {
            shouldShow = false;
        }
        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.action_folder);

            if (item != null) {
                if (shouldShow) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }
            }
        }
    }

    /**
     * The adapter is itself a view filled with the helper's list and added to fill the container.
     */
    public final void setupOtherApps() {
        LinearLayout linOtherApps = findViewById(R.id.linOtherApps);
        AppRecycler<OtherApp> adapter = new OtherAppsHorGridRecycler(this);
        adapter.setItems(otherAppsHelper.getOtherAppsList());
        linOtherApps.addView(adapter, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every handled item except the SD card miss closes the drawer and returns true; unknown
        // ids fall through to the same ending.
        int id = item.getItemId();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.action_sdcard: {
                AnalyticsTracker.logEvent("SdCard");
                String dirPath = storageHelper.getSdCardPath();
                // With no SD card path, a toast is shown and the method returns at once, leaving
                // the drawer open.
                if (TextUtils.isEmpty(dirPath)) {
                    Toast.makeText(this, R.string.nosdcardFound,
                            Toast.LENGTH_LONG).show();
                    return true;
                }
                Intent intent = new Intent(this, FileChooserActivity.class);
                intent.putExtra("filePath", dirPath);
                startActivity(intent);
                break;
            }

            case R.id.action_internalStorage: {
                AnalyticsTracker.logEvent("IntStorage");
                // No filePath extra is passed, unlike the SD card branch.
                startActivity(new Intent(this, FileChooserActivity.class));
                break;
            }

            case R.id.action_con_files:
                AnalyticsTracker.logEvent("ConFiles");
                settingsNavigator.launchActivity(this, bundle,
                        ConvertedFoldersActivity.class);
                break;

            case R.id.action_my_pdf:
                settingsNavigator.launchActivity(this, bundle, MyPdfFolderActivity.class);
                break;

            case R.id.action_rate:
                AnalyticsTracker.logEvent("RateUs");
                contactHelper.rateApp();
                break;
            case R.id.action_apps:
                AnalyticsTracker.logEvent("MoreApps");
                otherAppsHelper.showMoreAppsDialogFromMenu(this);
                break;
            case R.id.action_share:
                AnalyticsTracker.logEvent("Share");
                shareHelper.shareViaChooser(this);
                break;

            case R.id.action_change_lang:
                AnalyticsTracker.logEvent("Language");
                contactHelper.showLanguageDialog();
                break;

            case R.id.action_inapp:
                AnalyticsTracker.logEvent("InApp");
                inAppPurchaser.showBenefitsDialog(this, billingManager);
                break;

            case R.id.action_mail:
                AnalyticsTracker.logEvent("ContactUs");
                contactHelper.sendEmail(getString(
                        R.string.contact_email_header));
                break;


            default:
                break;
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    public final void noOpSetup() {
    }

    @Override
    public void initViews(View view) {
        // MainActivity's own fields are injected here because injectBaseActivity in onCreate fills
        // only the base fields, and the code below uses them.
        AppClass.getComponent().injectMainActivity(this);
        // BaseActivity.onCreate reads this after initViews returns, so the value set here takes
        // effect.
        shouldShowInterstitial = false;//false for main activity
        contactHelper = new ContactSupportHelper(this);
        //toolbar setup
        setToolbarTitle(getString(R.string.viewer));

        toolbarHelper = new ToolbarHelper(this);
        toolbarHelper.setup();
        noOpSetup();
        initAdsAndBilling();
        backNavigator = new BackNavigator(this);
        folderManager = new FolderManager(this);
        folderManager.init();
        // Replaces this class's fragmentHelper with the folder manager's, so result forwarding
        // reaches the folder fragments.
        fragmentHelper = folderManager.getFragmentHelper();

        // Find our drawer view
        drawerLayout = view.findViewById(R.id.drawer_layout);
        navigationView = view.findViewById(R.id.nav_view);

        if (billingManager != null) {
            billingManager.start();
        }

        // Needs drawerLayout from the inflated content and the toolbar that the base onCreate
        // found; both are used without null checks.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        boolean isNew = fileImporter.isAndroid11OrLater();
        isNewNavEnabled = isNew;
        appFileHelper.logAndroidVersion(isNew);
        if (isNewNavEnabled) {
            fileImporter.hideStorageMenuItems(navigationView);
        }

        contactHelper.setupNavMenu(navigationView);

        // The app-link handler always sees the intent first; then exactly one of the two handlers
        // runs.
        appLinkHandler.processIntent(this, getIntent());
        appLinkHandler.setScreen("ViewerApplication");
        //handle intent data
        if (isNewNavEnabled) {
            handleIntentData(getIntent());
        } else {
            intentHandler.handleIntent(getIntent(), this);
        }

        //update version info in navigation list header
        updateNavHeader();

        // setup other apps
        setupOtherApps();

        // update prompt, as the remote values ask
        inAppPurchaser.showAppUpdateDialog(this, remoteConfig.getAppVersionModel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to fragments that implement ClickListener, and does so before
        // super, where request code 89 resumes the banner.
        if (fragmentHelper != null) {
            List<Fragment> fragList = fragmentHelper.getFragments();
            if (fragList != null) {
                for (Fragment f : fragList) {
                    if (f instanceof ClickListener) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and nothing else happens.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        boolean canPop = true;
        // folderManager is created in initViews and is assumed non-null here.
        if (folderManager.getMode() == FolderManager.MODE_FOLDERS) {
            // In folder mode, back navigates only when folderManager.canPop() returns false; in
            // any other mode, back always navigates.
            canPop = !folderManager.canPop();
        }

        if (canPop) {
            backNavigator.navigateBack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        // Kept so hidePurchaseItems and updateFolderMenuItem can change items later; the folder
        // menu is set up only when folderManager exists.
        optionsMenu = menu;
        if (folderManager != null) {
            folderMenu = folderManager.getFolderMenu();
            folderMenu.setupMenu(menu);
        }
        hidePurchaseItems();
        updateFolderMenuItem();
        return true;
    }


    @Override
    public void onDestroy() {
        // Resets a static flag and a stored preference before the helpers are released.
        MatchingFilesFragment.isActive = false;
        preferences.putBoolean("isOpenNextAckCalled", false);
        if (exportManager != null) {
            exportManager.release();
        }
        if (storageHelper != null) {
            storageHelper.release();
        }
        if (intentHandler != null) {
            Disposable task =
                    intentHandler.getTask();
            // Disposes an unfinished Rx task so its results are not delivered to the destroyed
            // screen.
            if (task != null && !task.isDisposed()) {
                task.dispose();
            }
        }
        if (billingManager != null) {
            billingManager.stop();
        }
        if (adsHelper != null) {
            adsHelper.resetLoadState();
        }
        if (otherAppsHelper != null) {
            otherAppsHelper.setVarToNullOnExit();
        }
        sessionHelper.release();
        // Base teardown runs last, after this screen's helpers are released.
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        appLinkHandler.processIntent(this, intent);
        if (isNewNavEnabled) {
            handleIntentData(intent);
        }else{
            intentHandler.handleIntent(intent, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every id, unknown ones included, returns true and super is never called, so the base
        // home-to-finish handling does not apply here.
        switch (item.getItemId()) {
            case R.id.action_purchase:
                inAppPurchaser.showBenefitsDialog(this, billingManager);
                AnalyticsTracker.logEventAck("MainAckInApp");
                break;

            case R.id.action_fb_share:
                AnalyticsTracker.logEventAck("MainAckFbShare");
                shareHelper.shareToFacebook(this);
                break;

            case R.id.action_settings:
                AnalyticsTracker.logEventAck("Settings");
                settingsNavigator.openSettings(this);
                break;

            case R.id.action_folder: {
                AnalyticsTracker.logEventAck("MatchFileAckFolder");
                folderMenu.onFolderMenuSelected(item);
                break;
            }


            default:
                break;
        }
        return true;
    }

    /**
     * Only hides items; nothing here shows them again if the purchase state later becomes false.
     */
    public final void hidePurchaseItems() {
        boolean isPurchased = preferences.isPurchased();
        if (isPurchased) {
            if (optionsMenu != null) {
                MenuItem item = optionsMenu.findItem(R.id.action_purchase);
                if (item != null) {
                    item.setVisible(false);
                }
            }
            if (navigationView != null) {
                Menu menu = navigationView.getMenu();
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.action_inapp);
                    if (item != null) {
                        item.setVisible(false);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume has updated the banner state.
        if (billingManager != null) {
            billingManager.resume(this);
        }
    }


    public void closeScreen() {
        finish();
    }

    /**
     * Initialize banner ads
     */
    public final void initAdsAndBilling() {
        adsHelper.loadPageBanner(MainActivity.this);
        adsHelper.loadOsBanner();
        sessionHelper.clearSession();
    }

    //handle intent data
    public final void handleIntentData(Intent intent) {
        // Passes the intent's data URI, which is null when the intent carries no data.
        fileImporter.handleDeepLink(intent.getData(), this);
    }
}
