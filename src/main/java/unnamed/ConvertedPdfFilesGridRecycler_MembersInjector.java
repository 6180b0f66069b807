/*
 * Static setters that each assign one dependency to a ConvertedPdfFilesGridRecycler field, with no
 * checks; some field names differ from the method names.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

/**
 * Sets the injected fields of ConvertedPdfFilesGridRecycler for AppComponent.
 */
public final class ConvertedPdfFilesGridRecycler_MembersInjector {

    public static void injectAppFileHelper(ConvertedPdfFilesGridRecycler instance, AppFileHelper value) {
        // The AppFileHelper goes into the field named fileHelper.
        instance.fileHelper = value;
    }

    public static void injectDialogHelper(ConvertedPdfFilesGridRecycler instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectPreferenceStore(ConvertedPdfFilesGridRecycler instance, PreferenceStore value) {
        // The PreferenceStore goes into the field named premiumManager.
        instance.premiumManager = value;
    }

    public static void injectSplashFeature(ConvertedPdfFilesGridRecycler instance, SplashFeature value) {
        // The SplashFeature goes into the field named interstitialAd.
        instance.interstitialAd = value;
    }
}
