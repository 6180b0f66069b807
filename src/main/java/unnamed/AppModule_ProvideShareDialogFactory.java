/*
 * Hands out a ShareDialog as a javax.inject.Provider by asking the module's provideShareDialog;
 * the factory keeps only the module reference.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ShareDialog from AppModule.
 */
public final class AppModule_ProvideShareDialogFactory implements Provider<ShareDialog> {
    public final AppModule module;

    public AppModule_ProvideShareDialogFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideShareDialogFactory create(AppModule module) {
        return new AppModule_ProvideShareDialogFactory(module);
    }

    @Override
    public ShareDialog get() {
        // Nothing is cached here, so each get() calls the module again.
        return module.provideShareDialog();
    }
}
