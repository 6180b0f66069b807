/*
 * Declares the members-injection entry points of the app's object graph. AppClass builds the graph
 * through AppComponent and exposes it as this interface. Each class passes itself to its own
 * injectXxx method so that its @Inject fields get set. The callers do this in their constructor or
 * initViews, before the fields are read. A call made before AppClass.onCreate finds no injector,
 * and a field read before the call finds null.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.activities.SettingsActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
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

/**
 * The app's injector: one injectXxx method for each class whose fields AppComponent fills.
 */
public interface AppInjector {
    void injectNotificationBuilder(NotificationBuilder notificationBuilder);

    void injectFileTreeHelper(FileTreeHelper fileTreeHelper);

    void injectPdfFeature(PdfFeature pdfFeature);

    void injectStoragePickerHelper(StoragePickerHelper helper);

    void injectFileOpsHelper(FileOpsHelper helper);

    /**
     * Called from AdManager's constructor; AdManager's only injected field is its Gson.
     */
    void injectAdManager(AdManager adManager);

    void injectHomeFragment(HomeFragment fragment);

    /**
     * Called from FileInfoView's constructor before the layout is inflated. It fills the dialog,
     * preference, file, share, import and ad helpers.
     */
    void injectFileInfoView(FileInfoView view);

    void injectSettingsActivity(SettingsActivity activity);

    void injectInfoFragment(InfoFragment fragment);

    void injectPermissionActivity(PermissionActivity activity);

    void injectShareDialog(ShareDialog dialog);

    void injectDocumentParser(DocumentParser documentParser);

    void injectShowRootFolderGridRecycler(ShowRootFolderGridRecycler recycler);

    void injectNewConvertedFilesGridRecycler(NewConvertedFilesGridRecycler recycler);

    void injectNotificationSettings(NotificationSettings settings);

    void injectFolderScanner(FolderScanner scanner);

    void injectPdfRenderer(PdfRenderer renderer);

    /**
     * DialogHelper is itself injected, and FileInfoView uses it for its delete confirmation.
     */
    void injectDialogHelper(DialogHelper helper);

    void injectThemeManager(ThemeManager manager);

    void injectAdLoadCounter(AdLoadCounter counter);

    void injectMatchingFilesGridRecycler(MatchingFilesGridRecycler recycler);

    void injectFileDetailsFragment(FileDetailsFragment fragment);

    void injectConvertFragment(ConvertFragment fragment);

    void injectBaseActivity(BaseActivity activity);

    void injectNavigationHelper(NavigationHelper helper);

    void injectConvertOptionsController(ConvertOptionsController controller);

    void injectDocumentFilesView(DocumentFilesView view);

    void injectPremiumBanner(PremiumBanner banner);

    void injectConvertedPdfFilesGridRecycler(ConvertedPdfFilesGridRecycler recycler);

    void injectRewardedAdManager(RewardedAdManager manager);

    void injectRecentFilesFragment(RecentFilesFragment fragment);

    void injectFileCopier(FileCopier helper);

    void injectPremiumDialog(PremiumDialog dialog);

    /**
     * ExportManager is itself injected; AppFileHelper receives one as fileTypeProvider and
     * FileChooserActivity receives one as exportManager.
     */
    void injectExportManager(ExportManager manager);

    void injectBannerAds(BannerAds ads);

    void injectMatchingFilesAppDocGridRecycler(MatchingFilesAppDocGridRecycler recycler);

    void injectStorageHelper(StorageHelper helper);

    void injectInstallDateChecker(InstallDateChecker checker);

    void injectPdfRootFolderGridRecycler(PdfRootFolderGridRecycler recycler);

    /**
     * Fills the AppFileHelper fields that AppFileHelper_MembersInjector sets: remoteConfig,
     * jsonConverter, prefs and fileTypeProvider.
     */
    void injectAppFileHelper(AppFileHelper helper);

    /**
     * ShareHelper is also injected into FileInfoView as shareHelper.
     */
    void injectShareHelper(ShareHelper helper);

    void injectSettingsFragment(SettingsFragment fragment);

    void injectPdfContentViewActivity(PdfContentViewActivity activity);

    void injectFileImporter(FileImporter helper);

    /**
     * SplashActivity is the screen that AppOpenAdManager shows its ad over and later calls back
     * through finishSplash and openMainActivity.
     */
    void injectSplashActivity(SplashActivity activity);

    void injectFileTreeView(FileTreeView view);

    void injectFileSearchHelper(FileSearchHelper helper);

    void injectOtherAppsHorGridRecycler(OtherAppsHorGridRecycler recycler);

    void injectImagesFragment(ImagesFragment fragment);

    void injectBillingManager(BillingManager handler);

    void injectPermissionHelper(PermissionHelper helper);

    void injectMatchingFilesActivity(MatchingFilesActivity activity);

    void injectPdfFilesFragment(PdfFilesFragment fragment);

    void injectDirectoryWatcher(DirectoryWatcher watcher);

    /**
     * FileLauncher opens a file tapped in FileChooserActivity.
     */
    void injectFileLauncher(FileLauncher launcher);

    void injectPreferenceDialog(PreferenceDialog dialog);

    /**
     * Called from AppOpenAdManager's constructor to set adLoadCounter.
     */
    void injectAppOpenAdManager(AppOpenAdManager manager);

    void injectPdfExporter(PdfExporter manager);

    void injectConvertOptionsFragment(ConvertOptionsFragment fragment);

    void injectSplashFeature(SplashFeature feature);

    void injectFileRecordRepository(FileRecordRepository repository);

    void injectMainActivity(MainActivity activity);

    void injectViewerMessageListenerService(ViewerMessageListenerService service);

    void injectSourceCodeActivity(SourceCodeActivity activity);

    void injectSplashController(SplashController feature);

    void injectSupportedFilesGridRecycler(SupportedFilesGridRecycler recycler);

    void injectFileOpsDialog(FileOpsDialog dialog);

    /**
     * Called at the start of FileChooserActivity.initViews, before the item click handler can
     * reach fileLauncher.
     */
    void injectFileChooserActivity(FileChooserActivity activity);

    void injectBaseFragment(BaseFragment fragment);

    void injectFileInfoFormatter(FileInfoFormatter formatter);

    void injectBannerAdHelper(BannerAdHelper helper);

    void injectAppUpdateHelper(AppUpdateHelper helper);
}
