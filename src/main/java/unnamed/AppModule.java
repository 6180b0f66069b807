/*
 * Builds every object the app's components receive, one method per type, and most methods make a
 * fresh instance on every call with no caching, so any sharing has to come from whoever calls
 * them. The only stored state is the AppClass passed in, which serves as the Context for
 * resources, package name, shared preferences, billing and the file record repository. Some
 * methods feed others. The package name becomes the preferences file name. The billing callbacks
 * object is created first, handed to the billing manager, and then wired back to that manager as a
 * DirectoryWatcher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;

/**
 * Creates the objects AppComponent hands out.
 */
public class AppModule {
    /**
     * Application object fixed at construction; provideAppClass returns it, and
     * provideSharedPreferences and provideBillingManager read it directly instead of taking it as
     * a parameter.
     */
    public final AppClass appClass;

    /**
     * The methods shown call through this object without a null check, so it must be non-null.
     */
    public AppModule(AppClass appClass) {
        this.appClass = appClass;
    }

    /**
     * Like most methods here, this returns a new object on every call, so two calls give two
     * distinct helpers.
     */
    public AppFileHelper provideAppFileHelper() {
        return new AppFileHelper();
    }

    public DialogHelper provideDialogHelper() {
        return new DialogHelper();
    }

    public StorageHelper provideStorageHelper() {
        return new StorageHelper();
    }

    public ActivityLifecycleHelper provideActivityLifecycleHelper() {
        return new ActivityLifecycleHelper();
    }

    public ExportManager provideExportManager() {
        return new ExportManager();
    }

    public ShareHelper provideShareHelper() {
        return new ShareHelper();
    }

    public BannerAds provideBannerAds() {
        return new BannerAds();
    }

    public FacebookBannerAds provideFacebookBannerAds() {
        return new FacebookBannerAds();
    }

    public PdfFeature providePdfFeature() {
        return new PdfFeature();
    }

    public SplashFeature provideSplashFeature() {
        return new SplashFeature();
    }

    public SettingsFeature provideSettingsFeature() {
        return new SettingsFeature();
    }

    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    public FileOpsHelper provideFileOpsHelper() {
        return new FileOpsHelper();
    }

    public NavigationHelper provideNavigationHelper() {
        return new NavigationHelper();
    }

    public FileSearchHelper provideFileSearchHelper() {
        return new FileSearchHelper();
    }

    public FileTreeHelper provideFileTreeHelper() {
        return new FileTreeHelper();
    }

    public FileImporter provideFileImporter() {
        return new FileImporter();
    }

    public FileLauncher provideFileLauncher() {
        return new FileLauncher();
    }

    public SharedPrefs provideSharedPrefs() {
        return new SharedPrefs();
    }

    public InstallDateChecker provideInstallDateChecker() {
        return new InstallDateChecker();
    }

    public DocumentParser provideDocumentParser() {
        return new DocumentParser();
    }

    public AdLoadCounter provideAdLoadCounter() {
        return new AdLoadCounter();
    }

    public FileCopier provideFileCopier() {
        return new FileCopier();
    }

    public ShareDialog provideShareDialog() {
        return new ShareDialog();
    }

    public FolderScanner provideFolderScanner() {
        return new FolderScanner();
    }

    public BannerAdHelper provideBannerAdHelper() {
        return new BannerAdHelper();
    }

    public AdManager provideAdManager() {
        return new AdManager();
    }

    public AppOpenAdManager provideAppOpenAdManager() {
        return new AppOpenAdManager();
    }

    public UpdateChecker provideUpdateChecker() {
        return new UpdateChecker();
    }

    public PdfRenderer providePdfRenderer() {
        return new PdfRenderer();
    }

    public NotificationSettings provideNotificationSettings() {
        return new NotificationSettings();
    }

    public ThemeManager provideThemeManager() {
        return new ThemeManager();
    }

    public ConvertOptionsController provideConvertOptionsController() {
        return new ConvertOptionsController();
    }

    public FileObserverFactory provideFileObserverFactory() {
        return new FileObserverFactory();
    }

    public NotificationBuilder provideNotificationBuilder() {
        return new NotificationBuilder();
    }

    /**
     * A default-configured Gson, newly built on each call rather than reused.
     */
    public Gson provideGson() {
        return new Gson();
    }

    /**
     * Returns the stored instance itself, so every consumer sees the same application object.
     */
    public AppClass provideAppClass() {
        return appClass;
    }

    public PreferenceStore providePreferenceStore(AppClass appClass) {
        return new PreferenceStore();
    }

    /**
     * Reads from the AppClass argument rather than the field, so the result follows whichever
     * instance the caller supplies.
     */
    public Resources provideResources(AppClass appClass) {
        return appClass.getResources();
    }

    public String providePackageName(AppClass appClass) {
        return appClass.getPackageName();
    }

    /**
     * Appends a fixed suffix: a package name "pkg" yields "pkg_preferences", the same form Android
     * uses for its default shared preferences file.
     */
    public String provideSharedPreferencesName(String packageName) {
        return packageName + "_preferences";
    }

    /**
     * Opens that file through the held AppClass in private mode, so only this app can read or
     * write it.
     */
    public SharedPreferences provideSharedPreferences(String sharedPreferencesName) {
        return appClass.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Creates a DirectoryWatcher but exposes it only as BillingCallbacks, so the billing manager
     * can be built before the watcher holds a reference to it.
     */
    public BillingCallbacks provideBillingCallbacks() {
        return new DirectoryWatcher();
    }

    /**
     * Passes the held AppClass, DirectoryWatcher's SUBSCRIPTIONS and IN_APP_PRODUCTS constants and
     * the callbacks to getInstance2.
     */
    public BillingManager provideBillingManager(BillingCallbacks callbacks) {
        return BillingManager.getInstance2(appClass, DirectoryWatcher.SUBSCRIPTIONS, DirectoryWatcher.IN_APP_PRODUCTS,
                callbacks);
    }

    /**
     * Closes the cycle between callbacks and billing manager by giving the callbacks object a
     * reference to the manager built from it. The watcher holds the manager that calls it only if
     * the same callbacks object reaches both this method and provideBillingManager.
     */
    public DirectoryWatcher provideDirectoryWatcher(BillingManager billingManager, BillingCallbacks callbacks) {
        // This cast throws ClassCastException for any BillingCallbacks that
        // provideBillingCallbacks did not create.
        DirectoryWatcher watcher = (DirectoryWatcher) callbacks;
        // Changes the passed object in place; the returned watcher is that same object.
        watcher.billingManager = billingManager;
        return watcher;
    }

    /**
     * Builds the repository around the AppClass given as the argument.
     */
    public FileRecordRepository provideFileRecordRepository(AppClass appClass) {
        return new FileRecordRepository(appClass);
    }

    /**
     * Despite the get prefix, this builds a new EnvironmentConfig on each call, just like the
     * provide methods.
     */
    public EnvironmentConfig getEnvironmentConfig() {
        return new EnvironmentConfig();
    }

    public FileIndexer getFileIndexer() {
        return new FileIndexer();
    }
}
