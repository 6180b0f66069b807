/*
 * Two static setters: injectPreferenceStore writes preferenceStore and injectDocumentParser writes
 * documentParser on the given InstallDateChecker.
 */
package unnamed;

/**
 * Sets the injected fields of InstallDateChecker for AppComponent.
 */
public final class InstallDateChecker_MembersInjector {

    public static void injectPreferenceStore(InstallDateChecker instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectDocumentParser(InstallDateChecker instance, DocumentParser value) {
        instance.documentParser = value;
    }
}
