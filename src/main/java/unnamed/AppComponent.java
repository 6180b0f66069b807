/*
 * Builds one provider per shared object of the app and fills the fields of activities, fragments,
 * views, recyclers, dialogs and helpers from those providers. The Builder takes an AppModule, and
 * build() hands it to the constructor, which stores it and runs initialize so that every provider
 * field is assigned before any inject call can read one. Each non-empty inject method of
 * AppInjector forwards its argument to the matching populate method. That method calls get() on
 * the provider fields it needs, passes each value to a static injector method, and returns the
 * same object it was given. FileRecordRepository is the one type built through a method,
 * fileRecordRepository(), rather than read from a provider field.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.activities.SettingsActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.storagechanges.MatchingFilesAppDocGridRecycler;

import filetoimage.recycler.NewConvertedFilesGridRecycler;
import filetoimage.recycler.ShowRootFolderGridRecycler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppInjector by forwarding: each inject override with a body calls the populate method
 * for the same type, so callers can use either entry point. The provider fields are public and not
 * final. Every populate method reads them at call time, so if code holding the component reassigns
 * a field, later injections use the new provider while objects filled earlier keep what they were
 * given.
 */
public final class AppComponent
  implements AppInjector
{
  /**
   * Built from the appClass provider. Read only inside initialize, as the input of the
   * sharedPreferencesName factory; no populate method calls get() on it.
   */
  public Provider<String> packageName;
  
  /**
   * The middle link of the chain in initialize. It is made from packageName and passed only into
   * the sharedPreferences factory, so nothing outside initialize reads it either.
   */
  public Provider<String> sharedPreferencesName;
  
  /**
   * The Android SharedPreferences provider, separate from both preferenceStore and sharedPrefs. It
   * is read by the BaseAds step of populateBannerAds, populateRewardedAdManager,
   * populateSplashFeature and populateAppOpenAdManager. populateSplashFeature also reads it a
   * second time for its SplashFeature step.
   */
  public Provider<SharedPreferences> sharedPreferences;
  
  /**
   * Read in the same four BaseAds lists. When an InstallDateChecker goes through
   * injectInstallDateChecker, it gets preferenceStore and documentParser.
   */
  public Provider<InstallDateChecker> installDateChecker;
  
  public Provider<DocumentParser> documentParser;
  
  /**
   * injectAdLoadCounter has an empty body, and this class has no populate method for
   * AdLoadCounter, so the component sets no fields on one.
   */
  public Provider<AdLoadCounter> adLoadCounter;
  
  public Provider<Resources> resources;
  
  public Provider<FileCopier> fileCopier;
  
  public Provider<ShareDialog> shareDialog;
  
  public Provider<FolderScanner> folderScanner;
  
  public Provider<BannerAdHelper> bannerAdHelper;
  
  public Provider<AdManager> adManager;
  
  public Provider<AppOpenAdManager> appOpenAdManager;
  
  public Provider<UpdateChecker> updateChecker;
  
  public Provider<PdfRenderer> pdfRenderer;
  
  public Provider<NotificationSettings> notificationSettings;
  
  public Provider<ThemeManager> themeManager;
  
  public Provider<ConvertOptionsController> convertOptionsController;
  
  public Provider<FileObserverFactory> fileObserverFactory;
  
  /**
   * Read only by populateFileTreeHelper. The value it returns is not passed through
   * populateNotificationBuilder by this class.
   */
  public Provider<NotificationBuilder> notificationBuilder;
  
  /**
   * Assigned inside the preferenceStore line of initialize. The field, not its value, is passed to
   * the preferenceStore, packageName and resources factories. Populate methods and
   * fileRecordRepository() call get() on it when they run.
   */
  public Provider<AppClass> appClass;
  
  /**
   * The PreferenceStore provider, read by many populate methods. FileOpsHelper receives it through
   * injectPrefs and FileCopier through injectPreferences. Do not confuse it with
   * sharedPreferences, which yields an Android SharedPreferences.
   */
  public Provider<PreferenceStore> preferenceStore;
  
  public Provider<AppFileHelper> appFileHelper;
  
  public Provider<DialogHelper> dialogHelper;
  
  public Provider<StorageHelper> storageHelper;
  
  public Provider<ActivityLifecycleHelper> activityLifecycleHelper;
  
  /**
   * Handed to AdManager, FileImporter, AppFileHelper and DocumentParser under an inject method
   * named for Gson. DirectoryWatcher receives the same value through injectLogger2.
   */
  public Provider<Gson> gson;
  
  public Provider<ExportManager> exportManager;
  
  public Provider<ShareHelper> shareHelper;
  
  public Provider<BannerAds> bannerAds;
  
  public Provider<FacebookBannerAds> facebookBannerAds;
  
  public Provider<PdfFeature> pdfFeature;
  
  public Provider<SplashFeature> splashFeature;
  
  public Provider<SettingsFeature> settingsFeature;
  
  public Provider<FileUtils> fileUtils;
  
  public Provider<FileOpsHelper> fileOpsHelper;
  
  public Provider<NavigationHelper> navigationHelper;
  
  /**
   * Assigned only inside the directoryWatcher line of initialize. There the same provider is given
   * to both the BillingManager factory and the DirectoryWatcher factory. No populate method reads
   * it.
   */
  public Provider<BillingCallbacks> billingCallbacks;
  
  /**
   * Its provider is passed to the DirectoryWatcher factory. populateBillingManager fills a
   * BillingManager supplied by the caller and never reads this field.
   */
  public Provider<BillingManager> billingManager;
  
  /**
   * Its factory receives the billingManager and billingCallbacks providers as well as the module.
   * SourceCodeActivity, NotificationBuilder, MainActivity and ThemeManager read it through get().
   */
  public Provider<DirectoryWatcher> directoryWatcher;
  
  public Provider<FileSearchHelper> fileSearchHelper;
  
  public Provider<FileTreeHelper> fileTreeHelper;
  
  /**
   * Read by many views, recyclers, activities and fragments. The instance it returns has its own
   * fields set by this class only if that instance is passed to injectFileImporter.
   */
  public Provider<FileImporter> fileImporter;
  
  public Provider<FileLauncher> fileLauncher;
  
  /**
   * A third preferences-like provider, distinct from sharedPreferences and preferenceStore. It is
   * read only by populateMainActivity and populateSettingsFragment.
   */
  public Provider<SharedPrefs> sharedPrefs;
  
  /**
   * Kept after construction because fileRecordRepository() passes it to its factory on every call.
   * All other factories receive it once, in initialize.
   */
  public final AppModule module;
  
  /**
   * The constructor itself does no null check. When it is reached through Builder.build(), the
   * Builder has already checked that a module was set.
   */
  public AppComponent(AppModule module)
  {
    this.module = module;
    // Must run before any populate method. Every provider field starts as null, and each populate
    // method calls get() on at least one field, so a populate call made before initialize would
    // throw NullPointerException.
    initialize(module);
  }
  
  /**
   * Returns a new Builder on each call. appModule must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Like every inject override with a body, this one forwards to its populate method and drops the
   * returned reference. Callers that want the object back can call the populate method directly.
   */
  @Override
  public void injectNotificationBuilder(NotificationBuilder notificationBuilder) {
    populateNotificationBuilder(notificationBuilder);
  }
  
  /**
   * These seven BaseAds_MembersInjector calls are repeated for RewardedAdManager, SplashFeature and
   * AppOpenAdManager. A dependency added to BaseAds must be added to all four methods.
   */
  public final BannerAds populateBannerAds(BannerAds ads) {
    // sharedPreferences holds a SharedPreferences and preferenceStore a PreferenceStore; they are two
    // different providers.
    BaseAds_MembersInjector.injectSharedPreferences(ads, sharedPreferences.get());
    BaseAds_MembersInjector.injectAppFileHelper(ads, appFileHelper.get());
    BaseAds_MembersInjector.injectPreferenceStore(ads, preferenceStore.get());
    BaseAds_MembersInjector.injectActivityLifecycleHelper(ads, activityLifecycleHelper.get());
    BaseAds_MembersInjector.injectDialogHelper(ads, dialogHelper.get());
    BaseAds_MembersInjector.injectInstallDateChecker(ads, installDateChecker.get());
    BaseAds_MembersInjector.injectDocumentParser(ads, documentParser.get());
    // Returns the same reference it received, filled in place. This lets a caller write
    // populateBannerAds(new BannerAds(...)) in one expression.
    return ads;
  }
  
  /**
   * StorageHelper gets only activityLifecycleHelper. ExportManager, MainActivity, HomeFragment and
   * PremiumDialog receive the storageHelper provider's instance. This class sets that instance's
   * fields only if it is passed to injectStorageHelper.
   */
  public final StorageHelper populateStorageHelper(StorageHelper helper) {
    StorageHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    return helper;
  }
  
  @Override
  public void injectFileTreeHelper(FileTreeHelper fileTreeHelper) {
    populateFileTreeHelper(fileTreeHelper);
  }
  
  /**
   * These ten BaseActivity_MembersInjector calls are repeated in the same order in the
   * SettingsActivity, SourceCodeActivity, FileChooserActivity, MainActivity, MatchingFilesActivity
   * and PdfContentViewActivity methods. A field added to BaseActivity must therefore be added to
   * all seven methods. SplashActivity and PermissionActivity do not use this list.
   */
  public final BaseActivity populateBaseActivity(BaseActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    return activity;
  }
  
  /**
   * After the ten base steps, SettingsActivity_MembersInjector receives appFileHelper,
   * preferenceStore and dialogHelper again. Each comes from the same provider as its base-class
   * counterpart.
   */
  public final SettingsActivity populateSettingsActivity(SettingsActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    SettingsActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    SettingsActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    SettingsActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    return activity;
  }
  
  @Override
  public void injectPdfFeature(PdfFeature pdfFeature) {
    populatePdfFeature(pdfFeature);
  }
  
  /**
   * Runs the same seven BaseAds steps as populateBannerAds and adds nothing specific to
   * RewardedAdManager. No provider field holds a RewardedAdManager, so only instances passed to
   * injectRewardedAdManager are filled.
   */
  public final RewardedAdManager populateRewardedAdManager(RewardedAdManager manager) {
    BaseAds_MembersInjector.injectSharedPreferences(manager, sharedPreferences.get());
    BaseAds_MembersInjector.injectAppFileHelper(manager, appFileHelper.get());
    BaseAds_MembersInjector.injectPreferenceStore(manager, preferenceStore.get());
    BaseAds_MembersInjector.injectActivityLifecycleHelper(manager, activityLifecycleHelper.get());
    BaseAds_MembersInjector.injectDialogHelper(manager, dialogHelper.get());
    BaseAds_MembersInjector.injectInstallDateChecker(manager, installDateChecker.get());
    BaseAds_MembersInjector.injectDocumentParser(manager, documentParser.get());
    return manager;
  }
  
  /**
   * ShareHelper's two fields take no DialogHelper. DialogHelper, ShareDialog, FileInfoView and
   * every BaseFragment list receive the shareHelper provider's instance.
   */
  public final ShareHelper populateShareHelper(ShareHelper helper) {
    ShareHelper_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    ShareHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    return helper;
  }
  
  @Override
  public void injectStoragePickerHelper(StoragePickerHelper helper) {
    populateStoragePickerHelper(helper);
  }
  
  /**
   * These ten BaseFragment_MembersInjector calls are repeated unchanged in the ConvertOptions,
   * Home, Images, FileDetails, Convert, PdfFiles, Settings and RecentFiles fragment methods. A
   * field added to BaseFragment must be added to all nine methods.
   */
  public final BaseFragment populateBaseFragment(BaseFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    return fragment;
  }
  
  /**
   * Five fields. appClass is read with get() here, so it runs the appClass provider at injection
   * time and not when the helper is created.
   */
  public final StoragePickerHelper populateStoragePickerHelper(StoragePickerHelper helper) {
    StoragePickerHelper_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    StoragePickerHelper_MembersInjector.injectAppClass(helper, appClass.get());
    StoragePickerHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    StoragePickerHelper_MembersInjector.injectFileUtils(helper, fileUtils.get());
    StoragePickerHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    return helper;
  }
  
  @Override
  public void injectFileOpsHelper(FileOpsHelper helper) {
    populateFileOpsHelper(helper);
  }
  
  /**
   * Fills whatever BillingManager the caller passes with three provider values. The parameter is
   * named handler, but it has the same type as the billingManager field.
   */
  public final BillingManager populateBillingManager(BillingManager handler) {
    BillingManager_MembersInjector.injectPreferenceStore(handler, preferenceStore.get());
    BillingManager_MembersInjector.injectDialogHelper(handler, dialogHelper.get());
    BillingManager_MembersInjector.injectAppFileHelper(handler, appFileHelper.get());
    return handler;
  }
  
  /**
   * Six fields, including splashFeature. splashFeature is also read by the ConvertedPdfFiles and
   * NewConvertedFiles recyclers and by every BaseActivity list.
   */
  public final ShowRootFolderGridRecycler populateShowRootFolderGridRecycler(ShowRootFolderGridRecycler recycler) {
    ShowRootFolderGridRecycler_MembersInjector.injectAppFileHelper(recycler, appFileHelper.get());
    ShowRootFolderGridRecycler_MembersInjector.injectActivityLifecycleHelper(recycler, activityLifecycleHelper.get());
    ShowRootFolderGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    ShowRootFolderGridRecycler_MembersInjector.injectResources(recycler, resources.get());
    ShowRootFolderGridRecycler_MembersInjector.injectFileLauncher(recycler, fileLauncher.get());
    ShowRootFolderGridRecycler_MembersInjector.injectSplashFeature(recycler, splashFeature.get());
    return recycler;
  }
  
  @Override
  public void injectAdManager(AdManager adManager) {
    populateAdManager(adManager);
  }
  
  /**
   * AdManager gets only gson. FileRecordRepository, FileInfoView, MatchingFilesGridRecycler,
   * BannerAdHelper and FileLauncher read the adManager provider's instance.
   */
  public final AdManager populateAdManager(AdManager adManager) {
    AdManager_MembersInjector.injectGson(adManager, gson.get());
    return adManager;
  }
  
  /**
   * After the ten base steps, SourceCodeActivity_MembersInjector receives dialogHelper and
   * fileUtils again. It also receives five providers the base list does not take: fileLauncher,
   * themeManager, fileSearchHelper, directoryWatcher and convertOptionsController.
   */
  public final SourceCodeActivity populateSourceCodeActivity(SourceCodeActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    SourceCodeActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    SourceCodeActivity_MembersInjector.injectFileLauncher(activity, fileLauncher.get());
    SourceCodeActivity_MembersInjector.injectThemeManager(activity, themeManager.get());
    SourceCodeActivity_MembersInjector.injectFileSearchHelper(activity, fileSearchHelper.get());
    SourceCodeActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    SourceCodeActivity_MembersInjector.injectDirectoryWatcher(activity, directoryWatcher.get());
    SourceCodeActivity_MembersInjector.injectConvertOptionsController(activity, convertOptionsController.get());
    return activity;
  }
  
  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    populateHomeFragment(fragment);
  }
  
  /**
   * The NotificationBuilder filled here is whichever one the caller passes. It need not be the
   * instance held by the notificationBuilder provider, which populateFileTreeHelper hands to
   * FileTreeHelper.
   */
  public final NotificationBuilder populateNotificationBuilder(NotificationBuilder builder) {
    NotificationBuilder_MembersInjector.injectNotificationSettings(builder, notificationSettings.get());
    NotificationBuilder_MembersInjector.injectAppFileHelper(builder, appFileHelper.get());
    NotificationBuilder_MembersInjector.injectResources(builder, resources.get());
    NotificationBuilder_MembersInjector.injectDialogHelper(builder, dialogHelper.get());
    NotificationBuilder_MembersInjector.injectDirectoryWatcher(builder, directoryWatcher.get());
    return builder;
  }
  
  /**
   * SplashActivity does not use BaseActivity_MembersInjector. It receives bannerAds and
   * facebookBannerAds directly. It is the only reader of the appOpenAdManager provider.
   */
  public final SplashActivity populateSplashActivity(SplashActivity activity) {
    SplashActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    SplashActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    SplashActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    SplashActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    SplashActivity_MembersInjector.injectAppOpenAdManager(activity, appOpenAdManager.get());
    SplashActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    return activity;
  }
  
  @Override
  public void injectFileInfoView(FileInfoView view) {
    populateFileInfoView(view);
  }
  
  /**
   * Five fields. The controller from the convertOptionsController provider is read by
   * SourceCodeActivity, ConvertOptionsFragment and ConvertFragment.
   */
  public final ConvertOptionsController populateConvertOptionsController(ConvertOptionsController controller) {
    ConvertOptionsController_MembersInjector.injectAppFileHelper(controller, appFileHelper.get());
    ConvertOptionsController_MembersInjector.injectDialogHelper(controller, dialogHelper.get());
    ConvertOptionsController_MembersInjector.injectFileLauncher(controller, fileLauncher.get());
    ConvertOptionsController_MembersInjector.injectPreferenceStore(controller, preferenceStore.get());
    ConvertOptionsController_MembersInjector.injectResources(controller, resources.get());
    return controller;
  }
  
  /**
   * No provider field holds a SplashController, so this class fills only the instances passed to
   * injectSplashController. The parameter is named feature, but its type is SplashController, not
   * SplashFeature.
   */
  public final SplashController populateSplashController(SplashController feature) {
    SplashController_MembersInjector.injectActivityLifecycleHelper(feature, activityLifecycleHelper.get());
    SplashController_MembersInjector.injectPreferenceStore(feature, preferenceStore.get());
    SplashController_MembersInjector.injectAppFileHelper(feature, appFileHelper.get());
    return feature;
  }
  
  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    populateSettingsActivity(activity);
  }
  
  /**
   * Four fields. Unlike most recyclers here it takes splashFeature but not fileLauncher.
   */
  public final ConvertedPdfFilesGridRecycler populateConvertedPdfFilesGridRecycler(ConvertedPdfFilesGridRecycler recycler) {
    ConvertedPdfFilesGridRecycler_MembersInjector.injectAppFileHelper(recycler, appFileHelper.get());
    ConvertedPdfFilesGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    ConvertedPdfFilesGridRecycler_MembersInjector.injectPreferenceStore(recycler, preferenceStore.get());
    ConvertedPdfFilesGridRecycler_MembersInjector.injectSplashFeature(recycler, splashFeature.get());
    return recycler;
  }
  
  /**
   * Eight fields. Seven of them come from provider fields, and the repository is built on the
   * spot.
   */
  public final FileImporter populateFileImporter(FileImporter helper) {
    FileImporter_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    FileImporter_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    FileImporter_MembersInjector.injectGson(helper, gson.get());
    FileImporter_MembersInjector.injectAppClass(helper, appClass.get());
    FileImporter_MembersInjector.injectFileUtils(helper, fileUtils.get());
    // Unlike the other seven steps, this one calls fileRecordRepository() instead of get() on a
    // field. The repository made here is not passed through populateFileRecordRepository.
    FileImporter_MembersInjector.injectFileRecordRepository(helper, fileRecordRepository());
    FileImporter_MembersInjector.injectDialogHelper(helper, dialogHelper.get());
    FileImporter_MembersInjector.injectFileLauncher(helper, fileLauncher.get());
    return helper;
  }
  
  /**
   * Empty body: an InfoFragment passed here keeps every field as it was, and this class has no
   * populate method for it.
   */
  @Override
  public void injectInfoFragment(InfoFragment fragment) {}
  
  /**
   * After the ten base steps, it adds fileUtils and convertOptionsController. The controller's own
   * fields are set by this class only through injectConvertOptionsController.
   */
  public final ConvertOptionsFragment populateConvertOptionsFragment(ConvertOptionsFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    ConvertOptionsFragment_MembersInjector.injectFileUtils(fragment, fileUtils.get());
    ConvertOptionsFragment_MembersInjector.injectConvertOptionsController(fragment, convertOptionsController.get());
    return fragment;
  }
  
  /**
   * ExportManager takes documentParser and storageHelper among its four fields. In turn,
   * AppFileHelper, FileSearchHelper, FileChooserActivity, MainActivity, DocumentFilesView,
   * HomeFragment, PdfFilesFragment and SupportedFilesGridRecycler read the exportManager
   * provider's instance.
   */
  public final ExportManager populateExportManager(ExportManager manager) {
    ExportManager_MembersInjector.injectDocumentParser(manager, documentParser.get());
    ExportManager_MembersInjector.injectStorageHelper(manager, storageHelper.get());
    ExportManager_MembersInjector.injectFileUtils(manager, fileUtils.get());
    ExportManager_MembersInjector.injectPreferenceStore(manager, preferenceStore.get());
    return manager;
  }
  
  @Override
  public void injectPermissionActivity(PermissionActivity activity) {
    populatePermissionActivity(activity);
  }
  
  /**
   * The only reader of the updateChecker provider. It also takes pdfRenderer. No provider field
   * holds an AppUpdateHelper.
   */
  public final AppUpdateHelper populateAppUpdateHelper(AppUpdateHelper helper) {
    AppUpdateHelper_MembersInjector.injectUpdateChecker(helper, updateChecker.get());
    AppUpdateHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    AppUpdateHelper_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    AppUpdateHelper_MembersInjector.injectDialogHelper(helper, dialogHelper.get());
    AppUpdateHelper_MembersInjector.injectPdfRenderer(helper, pdfRenderer.get());
    return helper;
  }
  
  /**
   * No provider field holds this service, so only instances passed to
   * injectViewerMessageListenerService are filled. fileTreeHelper is read here and by
   * MainActivity.
   */
  public final ViewerMessageListenerService populateViewerMessageListenerService(ViewerMessageListenerService service) {
    ViewerMessageListenerService_MembersInjector.injectPreferenceStore(service, preferenceStore.get());
    ViewerMessageListenerService_MembersInjector.injectFileTreeHelper(service, fileTreeHelper.get());
    return service;
  }
  
  @Override
  public void injectShareDialog(ShareDialog dialog) {
    populateShareDialog(dialog);
  }
  
  /**
   * Sets only adManager. A repository built by fileRecordRepository() reaches this method only if
   * a caller hands it to injectFileRecordRepository.
   */
  public final FileRecordRepository populateFileRecordRepository(FileRecordRepository repository) {
    FileRecordRepository_MembersInjector.injectAdManager(repository, adManager.get());
    return repository;
  }
  
  /**
   * One field, fileUtils. The parameter is named manager, but its type is PdfExporter, and no
   * provider field holds one.
   */
  public final PdfExporter populatePdfExporter(PdfExporter manager) {
    PdfExporter_MembersInjector.injectFileUtils(manager, fileUtils.get());
    return manager;
  }
  
  @Override
  public void injectDocumentParser(DocumentParser documentParser) {
    populateDocumentParser(documentParser);
  }
  
  /**
   * Six fields, including exportManager and fileImporter. MainActivity and SourceCodeActivity
   * receive the fileSearchHelper provider's instance.
   */
  public final FileSearchHelper populateFileSearchHelper(FileSearchHelper helper) {
    FileSearchHelper_MembersInjector.injectFileLauncher(helper, fileLauncher.get());
    FileSearchHelper_MembersInjector.injectFileUtils(helper, fileUtils.get());
    FileSearchHelper_MembersInjector.injectExportManager(helper, exportManager.get());
    FileSearchHelper_MembersInjector.injectDialogHelper(helper, dialogHelper.get());
    FileSearchHelper_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    FileSearchHelper_MembersInjector.injectFileImporter(helper, fileImporter.get());
    return helper;
  }
  
  /**
   * Four fields, among them shareHelper. Every BaseFragment list receives the shareDialog
   * provider's instance, whose fields this class sets only through injectShareDialog.
   */
  public final ShareDialog populateShareDialog(ShareDialog dialog) {
    ShareDialog_MembersInjector.injectResources(dialog, resources.get());
    ShareDialog_MembersInjector.injectAppFileHelper(dialog, appFileHelper.get());
    ShareDialog_MembersInjector.injectDialogHelper(dialog, dialogHelper.get());
    ShareDialog_MembersInjector.injectShareHelper(dialog, shareHelper.get());
    return dialog;
  }
  
  @Override
  public void injectShowRootFolderGridRecycler(ShowRootFolderGridRecycler recycler) {
    populateShowRootFolderGridRecycler(recycler);
  }
  
  /**
   * Three fields. Every BaseFragment list receives the folderScanner provider's instance.
   */
  public final FolderScanner populateFolderScanner(FolderScanner scanner) {
    FolderScanner_MembersInjector.injectDialogHelper(scanner, dialogHelper.get());
    FolderScanner_MembersInjector.injectAppFileHelper(scanner, appFileHelper.get());
    FolderScanner_MembersInjector.injectResources(scanner, resources.get());
    return scanner;
  }
  
  @Override
  public void injectNewConvertedFilesGridRecycler(NewConvertedFilesGridRecycler recycler) {
    populateNewConvertedFilesGridRecycler(recycler);
  }
  
  /**
   * Four fields, including shareHelper. Because ShareHelper itself takes no DialogHelper, filling
   * these two types does not make either one read the other.
   */
  public final DialogHelper populateDialogHelper(DialogHelper helper) {
    DialogHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    DialogHelper_MembersInjector.injectAppFileHelper(helper, appFileHelper.get());
    DialogHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    DialogHelper_MembersInjector.injectShareHelper(helper, shareHelper.get());
    return helper;
  }
  
  @Override
  public void injectNotificationSettings(NotificationSettings settings) {
    populateNotificationSettings(settings);
  }
  
  /**
   * After the ten base steps, FileChooserActivity_MembersInjector receives appFileHelper and
   * fileUtils again, plus exportManager and fileLauncher.
   */
  public final FileChooserActivity populateFileChooserActivity(FileChooserActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    FileChooserActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    FileChooserActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    FileChooserActivity_MembersInjector.injectExportManager(activity, exportManager.get());
    FileChooserActivity_MembersInjector.injectFileLauncher(activity, fileLauncher.get());
    return activity;
  }
  
  @Override
  public void injectFolderScanner(FolderScanner scanner) {
    populateFolderScanner(scanner);
  }
  
  /**
   * Six fields, among them adManager and fileImporter. No provider field holds a FileInfoView, so
   * only views passed to injectFileInfoView are filled.
   */
  public final FileInfoView populateFileInfoView(FileInfoView view) {
    FileInfoView_MembersInjector.injectDialogHelper(view, dialogHelper.get());
    FileInfoView_MembersInjector.injectPreferenceStore(view, preferenceStore.get());
    FileInfoView_MembersInjector.injectFileUtils(view, fileUtils.get());
    FileInfoView_MembersInjector.injectShareHelper(view, shareHelper.get());
    FileInfoView_MembersInjector.injectFileImporter(view, fileImporter.get());
    FileInfoView_MembersInjector.injectAdManager(view, adManager.get());
    return view;
  }
  
  @Override
  public void injectPdfRenderer(PdfRenderer renderer) {
    populatePdfRenderer(renderer);
  }
  
  /**
   * Two fields. PdfRenderer and MainActivity read the navigationHelper provider's instance.
   */
  public final NavigationHelper populateNavigationHelper(NavigationHelper helper) {
    NavigationHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    NavigationHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    return helper;
  }
  
  @Override
  public void injectDialogHelper(DialogHelper helper) {
    populateDialogHelper(helper);
  }
  
  /**
   * Many populate methods read appFileHelper, but this class sets its own four fields only through
   * injectAppFileHelper. One of those fields is exportManager.
   */
  public final AppFileHelper populateAppFileHelper(AppFileHelper helper) {
    AppFileHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    AppFileHelper_MembersInjector.injectGson(helper, gson.get());
    AppFileHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    AppFileHelper_MembersInjector.injectExportManager(helper, exportManager.get());
    return helper;
  }
  
  @Override
  public void injectThemeManager(ThemeManager manager) {
    populateThemeManager(manager);
  }
  
  /**
   * Two fields, gson and preferenceStore. The documentParser provider's instance goes to the four
   * BaseAds lists and to ExportManager, InstallDateChecker, MatchingFilesGridRecycler and
   * FileOpsHelper.
   */
  public final DocumentParser populateDocumentParser(DocumentParser documentParser) {
    DocumentParser_MembersInjector.injectGson(documentParser, gson.get());
    DocumentParser_MembersInjector.injectPreferenceStore(documentParser, preferenceStore.get());
    return documentParser;
  }
  
  @Override
  public void injectAdLoadCounter(AdLoadCounter counter) {}
  
  /**
   * Two fields. AppUpdateHelper and SupportedFilesGridRecycler read the pdfRenderer provider's
   * instance.
   */
  public final PdfRenderer populatePdfRenderer(PdfRenderer renderer) {
    PdfRenderer_MembersInjector.injectNavigationHelper(renderer, navigationHelper.get());
    PdfRenderer_MembersInjector.injectActivityLifecycleHelper(renderer, activityLifecycleHelper.get());
    return renderer;
  }
  
  @Override
  public void injectMatchingFilesGridRecycler(MatchingFilesGridRecycler recycler) {
    populateMatchingFilesGridRecycler(recycler);
  }
  
  /**
   * Seven fields. The first step passes the Gson instance through injectLogger2.
   * fileObserverFactory is read here and in no other method.
   */
  public final DirectoryWatcher populateDirectoryWatcher(DirectoryWatcher watcher) {
    DirectoryWatcher_MembersInjector.injectLogger2(watcher, gson.get());
    DirectoryWatcher_MembersInjector.injectActivityLifecycleHelper(watcher, activityLifecycleHelper.get());
    DirectoryWatcher_MembersInjector.injectFileObserverFactory(watcher, fileObserverFactory.get());
    DirectoryWatcher_MembersInjector.injectPreferenceStore(watcher, preferenceStore.get());
    DirectoryWatcher_MembersInjector.injectDialogHelper(watcher, dialogHelper.get());
    DirectoryWatcher_MembersInjector.injectResources(watcher, resources.get());
    DirectoryWatcher_MembersInjector.injectAppClass(watcher, appClass.get());
    return watcher;
  }
  
  @Override
  public void injectFileDetailsFragment(FileDetailsFragment fragment) {
    populateFileDetailsFragment(fragment);
  }
  
  /**
   * Two fields. The same documentParser provider also feeds the BaseAds lists, so a checker and an
   * ad object filled from one component get their parser from one provider.
   */
  public final InstallDateChecker populateInstallDateChecker(InstallDateChecker checker) {
    InstallDateChecker_MembersInjector.injectPreferenceStore(checker, preferenceStore.get());
    InstallDateChecker_MembersInjector.injectDocumentParser(checker, documentParser.get());
    return checker;
  }
  
  @Override
  public void injectConvertFragment(ConvertFragment fragment) {
    populateConvertFragment(fragment);
  }
  
  /**
   * Two fields. Every BaseActivity list receives the pdfFeature provider's instance.
   */
  public final PdfFeature populatePdfFeature(PdfFeature pdfFeature) {
    PdfFeature_MembersInjector.injectPreferenceStore(pdfFeature, preferenceStore.get());
    PdfFeature_MembersInjector.injectActivityLifecycleHelper(pdfFeature, activityLifecycleHelper.get());
    return pdfFeature;
  }
  
  @Override
  public void injectBaseActivity(BaseActivity activity) {
    populateBaseActivity(activity);
  }
  
  /**
   * One field, preferenceStore. No provider field holds a PreferenceDialog.
   */
  public final PreferenceDialog populatePreferenceDialog(PreferenceDialog dialog) {
    PreferenceDialog_MembersInjector.injectPreferenceStore(dialog, preferenceStore.get());
    return dialog;
  }
  
  @Override
  public void injectNavigationHelper(NavigationHelper helper) {
    populateNavigationHelper(helper);
  }
  
  /**
   * The longest populate method here, with twenty-three injector calls: the ten base steps, then
   * thirteen MainActivity steps.
   */
  public final MainActivity populateMainActivity(MainActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    // The base-class fields are set first, then the MainActivity fields. dialogHelper and
    // bannerAds appear in both lists and come from the same providers.
    MainActivity_MembersInjector.injectFileOpsHelper(activity, fileOpsHelper.get());
    MainActivity_MembersInjector.injectShareHelper(activity, shareHelper.get());
    MainActivity_MembersInjector.injectNavigationHelper(activity, navigationHelper.get());
    MainActivity_MembersInjector.injectExportManager(activity, exportManager.get());
    MainActivity_MembersInjector.injectDirectoryWatcher(activity, directoryWatcher.get());
    MainActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    MainActivity_MembersInjector.injectFileSearchHelper(activity, fileSearchHelper.get());
    MainActivity_MembersInjector.injectStorageHelper(activity, storageHelper.get());
    MainActivity_MembersInjector.injectFileTreeHelper(activity, fileTreeHelper.get());
    MainActivity_MembersInjector.injectFileImporter(activity, fileImporter.get());
    MainActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    MainActivity_MembersInjector.injectFileLauncher(activity, fileLauncher.get());
    // The last step is sharedPrefs, the provider that only this method and
    // populateSettingsFragment read.
    MainActivity_MembersInjector.injectSharedPrefs(activity, sharedPrefs.get());
    return activity;
  }
  
  @Override
  public void injectConvertOptionsController(ConvertOptionsController controller) {
    populateConvertOptionsController(controller);
  }
  
  @Override
  public void injectDocumentFilesView(DocumentFilesView view) {
    populateDocumentFilesView(view);
  }
  
  public final MatchingFilesActivity populateMatchingFilesActivity(MatchingFilesActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    // The base-class fields are set first; fileImporter is the only field specific to
    // MatchingFilesActivity.
    MatchingFilesActivity_MembersInjector.injectFileImporter(activity, fileImporter.get());
    return activity;
  }
  
  @Override
  public void injectPremiumBanner(PremiumBanner banner) {
    populatePremiumBanner(banner);
  }
  
  @Override
  public void injectConvertedPdfFilesGridRecycler(ConvertedPdfFilesGridRecycler recycler) {
    populateConvertedPdfFilesGridRecycler(recycler);
  }
  
  /**
   * Five provider values, then a repository built on the spot. appClass is read twice in effect:
   * once by get() here and once more inside fileRecordRepository().
   */
  public final MatchingFilesAppDocGridRecycler populateMatchingFilesAppDocGridRecycler(MatchingFilesAppDocGridRecycler recycler) {
    MatchingFilesAppDocGridRecycler_MembersInjector.injectAppClass(recycler, appClass.get());
    MatchingFilesAppDocGridRecycler_MembersInjector.injectFileLauncher(recycler, fileLauncher.get());
    MatchingFilesAppDocGridRecycler_MembersInjector.injectFileImporter(recycler, fileImporter.get());
    MatchingFilesAppDocGridRecycler_MembersInjector.injectPreferenceStore(recycler, preferenceStore.get());
    MatchingFilesAppDocGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    // The repository comes from fileRecordRepository(), not from a provider field, like the one
    // injected into FileImporter and DocumentFilesView.
    MatchingFilesAppDocGridRecycler_MembersInjector.injectFileRecordRepository(recycler, fileRecordRepository());
    return recycler;
  }
  
  @Override
  public void injectRewardedAdManager(RewardedAdManager manager) {
    populateRewardedAdManager(manager);
  }
  
  @Override
  public void injectRecentFilesFragment(RecentFilesFragment fragment) {
    populateRecentFilesFragment(fragment);
  }
  
  /**
   * Nine fields. Eight come from provider fields and one from fileRecordRepository().
   */
  public final DocumentFilesView populateDocumentFilesView(DocumentFilesView view) {
    DocumentFilesView_MembersInjector.injectDialogHelper(view, dialogHelper.get());
    DocumentFilesView_MembersInjector.injectFileImporter(view, fileImporter.get());
    DocumentFilesView_MembersInjector.injectResources(view, resources.get());
    DocumentFilesView_MembersInjector.injectPreferenceStore(view, preferenceStore.get());
    DocumentFilesView_MembersInjector.injectAppClass(view, appClass.get());
    DocumentFilesView_MembersInjector.injectFileLauncher(view, fileLauncher.get());
    DocumentFilesView_MembersInjector.injectExportManager(view, exportManager.get());
    DocumentFilesView_MembersInjector.injectAppFileHelper(view, appFileHelper.get());
    // The repository comes from fileRecordRepository(), not from a provider field, like the one
    // injected into FileImporter and the app-doc recycler.
    DocumentFilesView_MembersInjector.injectFileRecordRepository(view, fileRecordRepository());
    return view;
  }
  
  @Override
  public void injectFileCopier(FileCopier helper) {
    populateFileCopier(helper);
  }
  
  @Override
  public void injectPremiumDialog(PremiumDialog dialog) {
    populatePremiumDialog(dialog);
  }
  
  /**
   * After the ten base steps, there are six HomeFragment steps, and dialogHelper goes through both
   * injectors. bannerAdHelper is read here and by RecentFilesFragment only.
   */
  public final HomeFragment populateHomeFragment(HomeFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    HomeFragment_MembersInjector.injectBannerAdHelper(fragment, bannerAdHelper.get());
    HomeFragment_MembersInjector.injectExportManager(fragment, exportManager.get());
    HomeFragment_MembersInjector.injectStorageHelper(fragment, storageHelper.get());
    HomeFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    HomeFragment_MembersInjector.injectBannerAds(fragment, bannerAds.get());
    HomeFragment_MembersInjector.injectFileImporter(fragment, fileImporter.get());
    return fragment;
  }
  
  @Override
  public void injectExportManager(ExportManager manager) {
    populateExportManager(manager);
  }
  
  @Override
  public void injectBannerAds(BannerAds ads) {
    populateBannerAds(ads);
  }
  
  /**
   * Seven fields, including adManager and documentParser, the only recycler here that takes both.
   */
  public final MatchingFilesGridRecycler populateMatchingFilesGridRecycler(MatchingFilesGridRecycler recycler) {
    MatchingFilesGridRecycler_MembersInjector.injectAppFileHelper(recycler, appFileHelper.get());
    MatchingFilesGridRecycler_MembersInjector.injectAdManager(recycler, adManager.get());
    MatchingFilesGridRecycler_MembersInjector.injectPreferenceStore(recycler, preferenceStore.get());
    MatchingFilesGridRecycler_MembersInjector.injectDocumentParser(recycler, documentParser.get());
    MatchingFilesGridRecycler_MembersInjector.injectFileLauncher(recycler, fileLauncher.get());
    MatchingFilesGridRecycler_MembersInjector.injectFileImporter(recycler, fileImporter.get());
    MatchingFilesGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    return recycler;
  }
  
  @Override
  public void injectMatchingFilesAppDocGridRecycler(MatchingFilesAppDocGridRecycler recycler) {
    populateMatchingFilesAppDocGridRecycler(recycler);
  }
  
  @Override
  public void injectStorageHelper(StorageHelper helper) {
    populateStorageHelper(helper);
  }
  
  /**
   * Three fields. HomeFragment and RecentFilesFragment read the bannerAdHelper provider's
   * instance.
   */
  public final BannerAdHelper populateBannerAdHelper(BannerAdHelper helper) {
    BannerAdHelper_MembersInjector.injectAdManager(helper, adManager.get());
    BannerAdHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    BannerAdHelper_MembersInjector.injectFileUtils(helper, fileUtils.get());
    return helper;
  }
  
  @Override
  public void injectInstallDateChecker(InstallDateChecker checker) {
    populateInstallDateChecker(checker);
  }
  
  /**
   * Empty body: a PdfRootFolderGridRecycler passed here keeps every field as it was, and this
   * class has no populate method for it.
   */
  @Override
  public void injectPdfRootFolderGridRecycler(PdfRootFolderGridRecycler recycler) {}
  
  /**
   * The injector names differ from the provider names here. dialogHelper goes to injectDialogUtils
   * and preferenceStore to injectPrefs.
   */
  public final FileOpsHelper populateFileOpsHelper(FileOpsHelper helper) {
    FileOpsHelper_MembersInjector.injectDialogUtils(helper, dialogHelper.get());
    FileOpsHelper_MembersInjector.injectPrefs(helper, preferenceStore.get());
    FileOpsHelper_MembersInjector.injectDocumentParser(helper, documentParser.get());
    return helper;
  }
  
  @Override
  public void injectAppFileHelper(AppFileHelper helper) {
    populateAppFileHelper(helper);
  }
  
  @Override
  public void injectShareHelper(ShareHelper helper) {
    populateShareHelper(helper);
  }
  
  /**
   * Only one step after the ten base ones: fileUtils.
   */
  public final ImagesFragment populateImagesFragment(ImagesFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    ImagesFragment_MembersInjector.injectFileUtils(fragment, fileUtils.get());
    return fragment;
  }
  
  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    populateSettingsFragment(fragment);
  }
  
  @Override
  public void injectPdfContentViewActivity(PdfContentViewActivity activity) {
    populatePdfContentViewActivity(activity);
  }
  
  public final FileDetailsFragment populateFileDetailsFragment(FileDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    // The base-fragment fields are set first. shareHelper and fileCopier are passed again
    // through FileDetailsFragment_MembersInjector from the same providers.
    FileDetailsFragment_MembersInjector.injectFileUtils(fragment, fileUtils.get());
    FileDetailsFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    FileDetailsFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    return fragment;
  }
  
  @Override
  public void injectFileImporter(FileImporter helper) {
    populateFileImporter(helper);
  }
  
  @Override
  public void injectSplashActivity(SplashActivity activity) {
    populateSplashActivity(activity);
  }
  
  /**
   * Four fields, including storageHelper. No provider field holds a PremiumDialog.
   */
  public final PremiumDialog populatePremiumDialog(PremiumDialog dialog) {
    PremiumDialog_MembersInjector.injectPreferenceStore(dialog, preferenceStore.get());
    PremiumDialog_MembersInjector.injectAppFileHelper(dialog, appFileHelper.get());
    PremiumDialog_MembersInjector.injectDialogHelper(dialog, dialogHelper.get());
    PremiumDialog_MembersInjector.injectStorageHelper(dialog, storageHelper.get());
    return dialog;
  }
  
  @Override
  public void injectFileTreeView(FileTreeView view) {
    populateFileTreeView(view);
  }
  
  @Override
  public void injectFileSearchHelper(FileSearchHelper helper) {
    populateFileSearchHelper(helper);
  }
  
  /**
   * Three fields. NotificationBuilder receives the notificationSettings provider's instance.
   */
  public final NotificationSettings populateNotificationSettings(NotificationSettings settings) {
    NotificationSettings_MembersInjector.injectPreferenceStore(settings, preferenceStore.get());
    NotificationSettings_MembersInjector.injectAppFileHelper(settings, appFileHelper.get());
    NotificationSettings_MembersInjector.injectDialogHelper(settings, dialogHelper.get());
    return settings;
  }
  
  /**
   * Empty body: an OtherAppsHorGridRecycler passed here keeps every field as it was, and this
   * class has no populate method for it.
   */
  @Override
  public void injectOtherAppsHorGridRecycler(OtherAppsHorGridRecycler recycler) {}
  
  @Override
  public void injectImagesFragment(ImagesFragment fragment) {
    populateImagesFragment(fragment);
  }
  
  /**
   * Eight fields, including appClass through get(). Like the other two file-grid recyclers, it
   * takes splashFeature.
   */
  public final NewConvertedFilesGridRecycler populateNewConvertedFilesGridRecycler(NewConvertedFilesGridRecycler recycler) {
    NewConvertedFilesGridRecycler_MembersInjector.injectAppFileHelper(recycler, appFileHelper.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectActivityLifecycleHelper(recycler, activityLifecycleHelper.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectSplashFeature(recycler, splashFeature.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectFileLauncher(recycler, fileLauncher.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectPreferenceStore(recycler, preferenceStore.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectFileUtils(recycler, fileUtils.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    NewConvertedFilesGridRecycler_MembersInjector.injectAppClass(recycler, appClass.get());
    return recycler;
  }
  
  @Override
  public void injectBillingManager(BillingManager handler) {
    populateBillingManager(handler);
  }
  
  @Override
  public void injectPermissionHelper(PermissionHelper helper) {
    populatePermissionHelper(helper);
  }
  
  /**
   * FileTreeHelper takes its NotificationBuilder from the notificationBuilder provider. That
   * builder's fields are filled only through injectNotificationBuilder.
   */
  public final FileTreeHelper populateFileTreeHelper(FileTreeHelper helper) {
    FileTreeHelper_MembersInjector.injectNotificationBuilder(helper, notificationBuilder.get());
    FileTreeHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    FileTreeHelper_MembersInjector.injectResources(helper, resources.get());
    return helper;
  }
  
  @Override
  public void injectMatchingFilesActivity(MatchingFilesActivity activity) {
    populateMatchingFilesActivity(activity);
  }
  
  @Override
  public void injectPdfFilesFragment(PdfFilesFragment fragment) {
    populatePdfFilesFragment(fragment);
  }
  
  /**
   * Two fields. Many fragments, recyclers, activities and helpers read the fileLauncher provider's
   * instance.
   */
  public final FileLauncher populateFileLauncher(FileLauncher launcher) {
    FileLauncher_MembersInjector.injectAppFileHelper(launcher, appFileHelper.get());
    FileLauncher_MembersInjector.injectAdManager(launcher, adManager.get());
    return launcher;
  }
  
  @Override
  public void injectDirectoryWatcher(DirectoryWatcher watcher) {
    populateDirectoryWatcher(watcher);
  }
  
  @Override
  public void injectFileLauncher(FileLauncher launcher) {
    populateFileLauncher(launcher);
  }
  
  /**
   * Four fields, including directoryWatcher. The themeManager provider is read only by
   * SourceCodeActivity.
   */
  public final ThemeManager populateThemeManager(ThemeManager manager) {
    ThemeManager_MembersInjector.injectActivityLifecycleHelper(manager, activityLifecycleHelper.get());
    ThemeManager_MembersInjector.injectPreferenceStore(manager, preferenceStore.get());
    ThemeManager_MembersInjector.injectDialogHelper(manager, dialogHelper.get());
    ThemeManager_MembersInjector.injectDirectoryWatcher(manager, directoryWatcher.get());
    return manager;
  }
  
  @Override
  public void injectPreferenceDialog(PreferenceDialog dialog) {
    populatePreferenceDialog(dialog);
  }
  
  @Override
  public void injectAppOpenAdManager(AppOpenAdManager manager) {
    populateAppOpenAdManager(manager);
  }
  
  /**
   * Only the ten base steps; PdfContentViewActivity adds no injector of its own.
   */
  public final PdfContentViewActivity populatePdfContentViewActivity(PdfContentViewActivity activity) {
    BaseActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    BaseActivity_MembersInjector.injectBannerAds(activity, bannerAds.get());
    BaseActivity_MembersInjector.injectFacebookBannerAds(activity, facebookBannerAds.get());
    BaseActivity_MembersInjector.injectPdfFeature(activity, pdfFeature.get());
    BaseActivity_MembersInjector.injectAppFileHelper(activity, appFileHelper.get());
    BaseActivity_MembersInjector.injectActivityLifecycleHelper(activity, activityLifecycleHelper.get());
    BaseActivity_MembersInjector.injectSplashFeature(activity, splashFeature.get());
    BaseActivity_MembersInjector.injectSettingsFeature(activity, settingsFeature.get());
    BaseActivity_MembersInjector.injectFileUtils(activity, fileUtils.get());
    BaseActivity_MembersInjector.injectDialogHelper(activity, dialogHelper.get());
    return activity;
  }
  
  @Override
  public void injectPdfExporter(PdfExporter manager) {
    populatePdfExporter(manager);
  }
  
  @Override
  public void injectConvertOptionsFragment(ConvertOptionsFragment fragment) {
    populateConvertOptionsFragment(fragment);
  }
  
  /**
   * After the ten base steps, shareHelper goes through ConvertFragment_MembersInjector again.
   * bannerAds and convertOptionsController are added.
   */
  public final ConvertFragment populateConvertFragment(ConvertFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    ConvertFragment_MembersInjector.injectBannerAds(fragment, bannerAds.get());
    ConvertFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    ConvertFragment_MembersInjector.injectConvertOptionsController(fragment, convertOptionsController.get());
    return fragment;
  }
  
  @Override
  public void injectSplashFeature(SplashFeature feature) {
    populateSplashFeature(feature);
  }
  
  @Override
  public void injectFileRecordRepository(FileRecordRepository repository) {
    populateFileRecordRepository(repository);
  }
  
  /**
   * After the ten base steps, it adds exportManager and fileUtils.
   */
  public final PdfFilesFragment populatePdfFilesFragment(PdfFilesFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    PdfFilesFragment_MembersInjector.injectExportManager(fragment, exportManager.get());
    PdfFilesFragment_MembersInjector.injectFileUtils(fragment, fileUtils.get());
    return fragment;
  }
  
  @Override
  public void injectMainActivity(MainActivity activity) {
    populateMainActivity(activity);
  }
  
  @Override
  public void injectViewerMessageListenerService(ViewerMessageListenerService service) {
    populateViewerMessageListenerService(service);
  }
  
  /**
   * Reads sharedPrefs, not sharedPreferences or preferenceStore, and adds bannerAds after the ten
   * base steps.
   */
  public final SettingsFragment populateSettingsFragment(SettingsFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    SettingsFragment_MembersInjector.injectSharedPrefs(fragment, sharedPrefs.get());
    SettingsFragment_MembersInjector.injectBannerAds(fragment, bannerAds.get());
    return fragment;
  }
  
  @Override
  public void injectSourceCodeActivity(SourceCodeActivity activity) {
    populateSourceCodeActivity(activity);
  }
  
  @Override
  public void injectSplashController(SplashController feature) {
    populateSplashController(feature);
  }
  
  /**
   * Five fields. Among recyclers, only this one takes pdfRenderer.
   */
  public final SupportedFilesGridRecycler populateSupportedFilesGridRecycler(SupportedFilesGridRecycler recycler) {
    SupportedFilesGridRecycler_MembersInjector.injectAppFileHelper(recycler, appFileHelper.get());
    SupportedFilesGridRecycler_MembersInjector.injectFileLauncher(recycler, fileLauncher.get());
    SupportedFilesGridRecycler_MembersInjector.injectDialogHelper(recycler, dialogHelper.get());
    SupportedFilesGridRecycler_MembersInjector.injectExportManager(recycler, exportManager.get());
    SupportedFilesGridRecycler_MembersInjector.injectPdfRenderer(recycler, pdfRenderer.get());
    return recycler;
  }
  
  @Override
  public void injectSupportedFilesGridRecycler(SupportedFilesGridRecycler recycler) {
    populateSupportedFilesGridRecycler(recycler);
  }
  
  /**
   * One field, fileUtils. No provider field holds a FileInfoFormatter.
   */
  public final FileInfoFormatter populateFileInfoFormatter(FileInfoFormatter formatter) {
    FileInfoFormatter_MembersInjector.injectFileUtils(formatter, fileUtils.get());
    return formatter;
  }
  
  @Override
  public void injectFileOpsDialog(FileOpsDialog dialog) {
    populateFileOpsDialog(dialog);
  }
  
  /**
   * PermissionActivity does not use the BaseActivity list; it receives only preferenceStore.
   */
  public final PermissionActivity populatePermissionActivity(PermissionActivity activity) {
    PermissionActivity_MembersInjector.injectPreferenceStore(activity, preferenceStore.get());
    return activity;
  }
  
  @Override
  public void injectFileChooserActivity(FileChooserActivity activity) {
    populateFileChooserActivity(activity);
  }
  
  // Unscoped: a new repository is created for each injection.
  public final FileRecordRepository fileRecordRepository() {
    // Calls appClass.get() on every call. Its three callers, populateFileImporter,
    // populateMatchingFilesAppDocGridRecycler and populateDocumentFilesView, each get their own
    // repository from it.
    return AppModule_ProvideFileRecordRepositoryFactory.provideFileRecordRepository(module, appClass.get());
  }
  
  public final FileTreeView populateFileTreeView(FileTreeView view) {
    // FileTreeView receives the fileImporter provider's value. That value's own fields are set
    // only when it goes through injectFileImporter.
    FileTreeView_MembersInjector.injectFileImporter(view, fileImporter.get());
    FileTreeView_MembersInjector.injectAppFileHelper(view, appFileHelper.get());
    return view;
  }
  
  @Override
  public void injectBaseFragment(BaseFragment fragment) {
    populateBaseFragment(fragment);
  }
  
  /**
   * Assigns all forty-five provider fields, each wrapped by DoubleCheck.provider. Every factory
   * receives the module, and a few also receive providers assigned earlier in this method. The
   * method is public: calling it again replaces every field with a new provider, while objects
   * injected earlier keep the values they already hold.
   */
  public final void initialize(AppModule module)
  {
    // Order rule for this method: appClass is assigned inside this line, and later lines read the
    // appClass field again. If a line using appClass moved above this one, its factory would
    // receive null instead of a provider, because an unassigned Java field is null. That covers
    // resources and the packageName chain.
    preferenceStore = DoubleCheck.provider(AppModule_ProvidePreferenceStoreFactory.create(module, appClass = DoubleCheck.provider(AppModule_ProvideAppClassFactory.create(module))));
    // From here through the navigationHelper line, each factory takes only the module. These lines
    // read no field and can be reordered among themselves.
    appFileHelper = DoubleCheck.provider(AppModule_ProvideAppFileHelperFactory.create(module));
    dialogHelper = DoubleCheck.provider(AppModule_ProvideDialogHelperFactory.create(module));
    storageHelper = DoubleCheck.provider(AppModule_ProvideStorageHelperFactory.create(module));
    activityLifecycleHelper = DoubleCheck.provider(AppModule_ProvideActivityLifecycleHelperFactory.create(module));
    gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(module));
    exportManager = DoubleCheck.provider(AppModule_ProvideExportManagerFactory.create(module));
    shareHelper = DoubleCheck.provider(AppModule_ProvideShareHelperFactory.create(module));
    bannerAds = DoubleCheck.provider(AppModule_ProvideBannerAdsFactory.create(module));
    facebookBannerAds = DoubleCheck.provider(AppModule_ProvideFacebookBannerAdsFactory.create(module));
    pdfFeature = DoubleCheck.provider(AppModule_ProvidePdfFeatureFactory.create(module));
    splashFeature = DoubleCheck.provider(AppModule_ProvideSplashFeatureFactory.create(module));
    settingsFeature = DoubleCheck.provider(AppModule_ProvideSettingsFeatureFactory.create(module));
    fileUtils = DoubleCheck.provider(AppModule_ProvideFileUtilsFactory.create(module));
    fileOpsHelper = DoubleCheck.provider(AppModule_ProvideFileOpsHelperFactory.create(module));
    navigationHelper = DoubleCheck.provider(AppModule_ProvideNavigationHelperFactory.create(module));
    // billingCallbacks is assigned inside the first argument and read again as the last one.
    // Java evaluates arguments left to right, so both slots get the same non-null provider. If the
    // arguments are swapped, or the nested assignment is moved after the read, the last slot gets
    // null. billingManager is also assigned here and nowhere else.
    directoryWatcher = DoubleCheck.provider(AppModule_ProvideDirectoryWatcherFactory.create(module, billingManager = DoubleCheck.provider(AppModule_ProvideBillingManagerFactory.create(module, billingCallbacks = DoubleCheck.provider(AppModule_ProvideBillingCallbacksFactory.create(module)))), billingCallbacks));
    // These five factories also take only the module.
    fileSearchHelper = DoubleCheck.provider(AppModule_ProvideFileSearchHelperFactory.create(module));
    fileTreeHelper = DoubleCheck.provider(AppModule_ProvideFileTreeHelperFactory.create(module));
    fileImporter = DoubleCheck.provider(AppModule_ProvideFileImporterFactory.create(module));
    fileLauncher = DoubleCheck.provider(AppModule_ProvideFileLauncherFactory.create(module));
    sharedPrefs = DoubleCheck.provider(AppModule_ProvideSharedPrefsFactory.create(module));
    // This is a three-step chain. packageName is built from appClass, sharedPreferencesName from
    // packageName, and sharedPreferences from sharedPreferencesName. Each nested assignment runs
    // before its result is passed outward. It relies on appClass already being set by the
    // preferenceStore line above.
    sharedPreferences = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(module, sharedPreferencesName = DoubleCheck.provider(AppModule_ProvideSharedPreferencesNameFactory.create(module, packageName = DoubleCheck.provider(AppModule_ProvidePackageNameFactory.create(module, appClass))))));
    // From here to the end of the method, only the resources line reads another field, appClass.
    // The other lines take the module alone.
    installDateChecker = DoubleCheck.provider(AppModule_ProvideInstallDateCheckerFactory.create(module));
    documentParser = DoubleCheck.provider(AppModule_ProvideDocumentParserFactory.create(module));
    adLoadCounter = DoubleCheck.provider(AppModule_ProvideAdLoadCounterFactory.create(module));
    resources = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(module, appClass));
    fileCopier = DoubleCheck.provider(AppModule_ProvideFileCopierFactory.create(module));
    shareDialog = DoubleCheck.provider(AppModule_ProvideShareDialogFactory.create(module));
    folderScanner = DoubleCheck.provider(AppModule_ProvideFolderScannerFactory.create(module));
    bannerAdHelper = DoubleCheck.provider(AppModule_ProvideBannerAdHelperFactory.create(module));
    adManager = DoubleCheck.provider(AppModule_ProvideAdManagerFactory.create(module));
    appOpenAdManager = DoubleCheck.provider(AppModule_ProvideAppOpenAdManagerFactory.create(module));
    updateChecker = DoubleCheck.provider(AppModule_ProvideUpdateCheckerFactory.create(module));
    pdfRenderer = DoubleCheck.provider(AppModule_ProvidePdfRendererFactory.create(module));
    notificationSettings = DoubleCheck.provider(AppModule_ProvideNotificationSettingsFactory.create(module));
    themeManager = DoubleCheck.provider(AppModule_ProvideThemeManagerFactory.create(module));
    convertOptionsController = DoubleCheck.provider(AppModule_ProvideConvertOptionsControllerFactory.create(module));
    fileObserverFactory = DoubleCheck.provider(AppModule_ProvideFileObserverFactoryFactory.create(module));
    // Assigned last. Nothing later in this method reads it, and populateFileTreeHelper calls get()
    // on it only when invoked.
    notificationBuilder = DoubleCheck.provider(AppModule_ProvideNotificationBuilderFactory.create(module));
  }
  
  /**
   * Two fields, preferenceStore and bannerAds. No provider field holds a PremiumBanner.
   */
  public final PremiumBanner populatePremiumBanner(PremiumBanner banner) {
    PremiumBanner_MembersInjector.injectPreferenceStore(banner, preferenceStore.get());
    PremiumBanner_MembersInjector.injectBannerAds(banner, bannerAds.get());
    return banner;
  }
  
  @Override
  public void injectFileInfoFormatter(FileInfoFormatter formatter) {
    populateFileInfoFormatter(formatter);
  }
  
  /**
   * The SplashFeature step also passes settingsFeature. This class has no populate method for
   * SettingsFeature, so that instance's fields are not set here.
   */
  public final SplashFeature populateSplashFeature(SplashFeature feature) {
    // The BaseAds fields are set first, then the SplashFeature fields. Both lists take sharedPreferences,
    // which is the SharedPreferences provider, not preferenceStore.
    BaseAds_MembersInjector.injectSharedPreferences(feature, sharedPreferences.get());
    BaseAds_MembersInjector.injectAppFileHelper(feature, appFileHelper.get());
    BaseAds_MembersInjector.injectPreferenceStore(feature, preferenceStore.get());
    BaseAds_MembersInjector.injectActivityLifecycleHelper(feature, activityLifecycleHelper.get());
    BaseAds_MembersInjector.injectDialogHelper(feature, dialogHelper.get());
    BaseAds_MembersInjector.injectInstallDateChecker(feature, installDateChecker.get());
    BaseAds_MembersInjector.injectDocumentParser(feature, documentParser.get());
    SplashFeature_MembersInjector.injectSharedPreferences(feature, sharedPreferences.get());
    SplashFeature_MembersInjector.injectSettingsFeature(feature, settingsFeature.get());
    return feature;
  }
  
  /**
   * After the ten base steps, preferenceStore, appFileHelper and activityLifecycleHelper go
   * through RecentFilesFragment_MembersInjector again, along with bannerAdHelper.
   */
  public final RecentFilesFragment populateRecentFilesFragment(RecentFilesFragment fragment) {
    BaseFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    BaseFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    BaseFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    BaseFragment_MembersInjector.injectDialogHelper(fragment, dialogHelper.get());
    BaseFragment_MembersInjector.injectResources(fragment, resources.get());
    BaseFragment_MembersInjector.injectFileLauncher(fragment, fileLauncher.get());
    BaseFragment_MembersInjector.injectFileCopier(fragment, fileCopier.get());
    BaseFragment_MembersInjector.injectShareDialog(fragment, shareDialog.get());
    BaseFragment_MembersInjector.injectFolderScanner(fragment, folderScanner.get());
    BaseFragment_MembersInjector.injectShareHelper(fragment, shareHelper.get());
    RecentFilesFragment_MembersInjector.injectBannerAdHelper(fragment, bannerAdHelper.get());
    RecentFilesFragment_MembersInjector.injectPreferenceStore(fragment, preferenceStore.get());
    RecentFilesFragment_MembersInjector.injectAppFileHelper(fragment, appFileHelper.get());
    RecentFilesFragment_MembersInjector.injectActivityLifecycleHelper(fragment, activityLifecycleHelper.get());
    return fragment;
  }
  
  @Override
  public void injectBannerAdHelper(BannerAdHelper helper) {
    populateBannerAdHelper(helper);
  }
  
  /**
   * Receives the fileOpsHelper provider's instance. This class sets that instance's own fields
   * only through injectFileOpsHelper.
   */
  public final FileOpsDialog populateFileOpsDialog(FileOpsDialog dialog) {
    FileOpsDialog_MembersInjector.injectActivityLifecycleHelper(dialog, activityLifecycleHelper.get());
    FileOpsDialog_MembersInjector.injectFileOpsHelper(dialog, fileOpsHelper.get());
    return dialog;
  }
  
  /**
   * Two fields. No provider field holds a PermissionHelper.
   */
  public final PermissionHelper populatePermissionHelper(PermissionHelper helper) {
    PermissionHelper_MembersInjector.injectActivityLifecycleHelper(helper, activityLifecycleHelper.get());
    PermissionHelper_MembersInjector.injectPreferenceStore(helper, preferenceStore.get());
    return helper;
  }
  
  @Override
  public void injectAppUpdateHelper(AppUpdateHelper helper) {
    populateAppUpdateHelper(helper);
  }
  
  /**
   * Fills whichever AppOpenAdManager the caller passes. The appOpenAdManager provider's instance
   * goes to SplashActivity.
   */
  public final AppOpenAdManager populateAppOpenAdManager(AppOpenAdManager manager) {
    // The BaseAds fields are set first, then the AppOpenAdManager fields. preferenceStore is passed
    // through both injectors. adLoadCounter is read only here.
    BaseAds_MembersInjector.injectSharedPreferences(manager, sharedPreferences.get());
    BaseAds_MembersInjector.injectAppFileHelper(manager, appFileHelper.get());
    BaseAds_MembersInjector.injectPreferenceStore(manager, preferenceStore.get());
    BaseAds_MembersInjector.injectActivityLifecycleHelper(manager, activityLifecycleHelper.get());
    BaseAds_MembersInjector.injectDialogHelper(manager, dialogHelper.get());
    BaseAds_MembersInjector.injectInstallDateChecker(manager, installDateChecker.get());
    BaseAds_MembersInjector.injectDocumentParser(manager, documentParser.get());
    AppOpenAdManager_MembersInjector.injectPreferenceStore(manager, preferenceStore.get());
    AppOpenAdManager_MembersInjector.injectAdLoadCounter(manager, adLoadCounter.get());
    return manager;
  }
  
  /**
   * Uses FieldInjector rather than an injector named for FileCopier. preferenceStore goes to
   * injectPreferences; the SharedPreferences provider is not used here.
   */
  public final FileCopier populateFileCopier(FileCopier helper) {
    FieldInjector.injectDialogHelper(helper, dialogHelper.get());
    FieldInjector.injectFileImporter(helper, fileImporter.get());
    FieldInjector.injectPreferences(helper, preferenceStore.get());
    FieldInjector.injectResources(helper, resources.get());
    FieldInjector.injectFileUtils(helper, fileUtils.get());
    return helper;
  }
  
  /**
   * Gathers the one required AppModule before a component is created.
   */
  public static final class Builder
  {
    /**
     * Public and mutable, so it can be assigned directly without the null check in
     * appModule(AppModule). build() still checks it.
     */
    public AppModule appModule;
    
    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}
    
    public Builder appModule(AppModule appModule) {
      // Dagger's checkNotNull throws NullPointerException on null. Calling this setter twice keeps
      // the last module.
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }
    
    public AppInjector build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException when appModule is null. Each
      // build() call makes a new component with its own providers, even when called on the same
      // Builder.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponent(appModule);
    }
  }
}
