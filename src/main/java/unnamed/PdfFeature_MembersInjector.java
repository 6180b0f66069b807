/*
 * Sets PdfFeature's two public fields. Each method writes only its own field, so the calling order
 * does not matter.
 */
package unnamed;

/**
 * Sets the injected fields of PdfFeature for AppComponent.
 */
public final class PdfFeature_MembersInjector {

    public static void injectPreferenceStore(PdfFeature instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectActivityLifecycleHelper(PdfFeature instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }
}
