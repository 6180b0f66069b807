/*
 * Sets PdfRenderer's navigationHelper and activityLifecycleHelper fields. Each method replaces
 * only its own field and checks nothing.
 */
package unnamed;

/**
 * Sets the injected fields of PdfRenderer for AppComponent.
 */
public final class PdfRenderer_MembersInjector {

    public static void injectNavigationHelper(PdfRenderer instance, NavigationHelper value) {
        instance.navigationHelper = value;
    }

    public static void injectActivityLifecycleHelper(PdfRenderer instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }
}
