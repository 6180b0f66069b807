/*
 * Lets callers obtain DialogHelper through a Provider, which creates it lazily through the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides DialogHelper from AppModule.
 */
public final class AppModule_ProvideDialogHelperFactory implements Provider<DialogHelper> {
    public final AppModule module;

    public AppModule_ProvideDialogHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDialogHelperFactory create(AppModule module) {
        return new AppModule_ProvideDialogHelperFactory(module);
    }

    /**
     * The module builds a fresh DialogHelper every time this runs.
     */
    @Override
    public DialogHelper get() {
        return module.provideDialogHelper();
    }
}
