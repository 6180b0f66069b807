/*
 * Wraps an AppModule as a Provider so ActivityLifecycleHelper can be requested lazily; each get()
 * call runs the module method again.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ActivityLifecycleHelper from AppModule.
 */
public final class AppModule_ProvideActivityLifecycleHelperFactory implements Provider<ActivityLifecycleHelper> {
    public final AppModule module;

    public AppModule_ProvideActivityLifecycleHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideActivityLifecycleHelperFactory create(AppModule module) {
        return new AppModule_ProvideActivityLifecycleHelperFactory(module);
    }

    /**
     * Nothing is cached here, so every call returns a new helper instance.
     */
    @Override
    public ActivityLifecycleHelper get() {
        return module.provideActivityLifecycleHelper();
    }
}
