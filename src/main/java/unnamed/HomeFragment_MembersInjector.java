/*
 * Six static setters, one for each injected HomeFragment field, each assigning the given value
 * directly. They accept any subclass instance, since the fields are declared on the abstract base.
 * Nothing is checked, so a null argument leaves that field null, and a second call replaces the
 * earlier value.
 */
package unnamed;

/**
 * Sets the injected fields of HomeFragment for AppComponent.
 */
public final class HomeFragment_MembersInjector {

    public static void injectBannerAdHelper(HomeFragment instance, BannerAdHelper value) {
        instance.bannerAdHelper = value;
    }

    public static void injectExportManager(HomeFragment instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectStorageHelper(HomeFragment instance, StorageHelper value) {
        instance.storageHelper = value;
    }

    public static void injectDialogHelper(HomeFragment instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectBannerAds(HomeFragment instance, BannerAds value) {
        instance.bannerAds = value;
    }

    public static void injectFileImporter(HomeFragment instance, FileImporter value) {
        instance.fileImporter = value;
    }
}
