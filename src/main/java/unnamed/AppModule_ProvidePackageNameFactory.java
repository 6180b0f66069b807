/*
 * Looks up the app's package name on demand by taking an AppClass from its provider and asking the
 * module for that object's package name.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Provides String from AppModule.
 */
public final class AppModule_ProvidePackageNameFactory implements Provider<String> {
    public final AppModule module;
    /**
     * Queried on every get() call, so the name comes from whichever AppClass this provider returns
     * at that time.
     */
    public final Provider<AppClass> appClass;

    public AppModule_ProvidePackageNameFactory(AppModule module, Provider<AppClass> appClass) {
        this.module = module;
        this.appClass = appClass;
    }

    public static AppModule_ProvidePackageNameFactory create(AppModule module, Provider<AppClass> appClass) {
        return new AppModule_ProvidePackageNameFactory(module, appClass);
    }

    /**
     * Returns the bare package name; provideSharedPreferencesName adds the preferences suffix in a
     * separate step.
     */
    @Override
    public String get() {
        return module.providePackageName(appClass.get());
    }
}
