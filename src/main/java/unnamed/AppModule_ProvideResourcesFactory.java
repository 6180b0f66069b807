/*
 * Looks up Resources on demand from whichever AppClass its provider returns, going through the
 * module.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Provides Resources from AppModule.
 */
public final class AppModule_ProvideResourcesFactory implements Provider<Resources> {
    public final AppModule module;
    /**
     * Read afresh on each get() call; the Resources returned belong to whichever AppClass this
     * provider gives.
     */
    public final Provider<AppClass> appClass;

    public AppModule_ProvideResourcesFactory(AppModule module, Provider<AppClass> appClass) {
        this.module = module;
        this.appClass = appClass;
    }

    public static AppModule_ProvideResourcesFactory create(AppModule module, Provider<AppClass> appClass) {
        return new AppModule_ProvideResourcesFactory(module, appClass);
    }

    /**
     * The module method uses the AppClass passed in, so the result follows the AppClass provider
     * and not the module's own field.
     */
    @Override
    public Resources get() {
        return module.provideResources(appClass.get());
    }
}
