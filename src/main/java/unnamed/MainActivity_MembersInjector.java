/*
 * Static setters that put each dependency into a MainActivity field. The method name gives the
 * injected type, but the target field is often named differently: injectFileOpsHelper fills
 * otherAppsHelper, injectDirectoryWatcher fills billingManager, injectDialogHelper fills
 * inAppPurchaser, injectFileSearchHelper fills intentHandler, injectBannerAds fills adsHelper,
 * injectFileLauncher fills settingsNavigator and injectSharedPrefs fills sessionHelper. When
 * changing MainActivity, follow these assignments rather than the method names.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.MainActivity;

/**
 * Sets the injected fields of MainActivity for AppComponent.
 */
public final class MainActivity_MembersInjector {

    public static void injectFileOpsHelper(MainActivity instance, FileOpsHelper value) {
        instance.otherAppsHelper = value;
    }

    public static void injectShareHelper(MainActivity instance, ShareHelper value) {
        instance.shareHelper = value;
    }

    public static void injectNavigationHelper(MainActivity instance, NavigationHelper value) {
        instance.navigationHelper = value;
    }

    public static void injectExportManager(MainActivity instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectDirectoryWatcher(MainActivity instance, DirectoryWatcher value) {
        instance.billingManager = value;
    }

    public static void injectDialogHelper(MainActivity instance, DialogHelper value) {
        instance.inAppPurchaser = value;
    }

    public static void injectFileSearchHelper(MainActivity instance, FileSearchHelper value) {
        instance.intentHandler = value;
    }

    public static void injectStorageHelper(MainActivity instance, StorageHelper value) {
        instance.storageHelper = value;
    }

    public static void injectFileTreeHelper(MainActivity instance, FileTreeHelper value) {
        // appLinkHandler receives the FileTreeHelper, whose processIntent counts notification
        // opens.
        instance.appLinkHandler = value;
    }

    public static void injectFileImporter(MainActivity instance, FileImporter value) {
        instance.fileImporter = value;
    }

    public static void injectBannerAds(MainActivity instance, BannerAds value) {
        instance.adsHelper = value;
    }

    public static void injectFileLauncher(MainActivity instance, FileLauncher value) {
        instance.settingsNavigator = value;
    }

    public static void injectSharedPrefs(MainActivity instance, SharedPrefs value) {
        instance.sessionHelper = value;
    }
}
