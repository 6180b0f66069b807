/*
 * Each static method copies one dependency into the FileLauncher field of the same name, with no
 * checks, so a null value simply clears that field.
 */
package unnamed;

/**
 * Sets the injected fields of FileLauncher for AppComponent.
 */
public final class FileLauncher_MembersInjector {

    public static void injectAppFileHelper(FileLauncher instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectAdManager(FileLauncher instance, AdManager value) {
        instance.adManager = value;
    }
}
