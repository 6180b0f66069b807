/*
 * Wraps the module's FileObserverFactory method as a Provider, so the object is built only when
 * get() is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileObserverFactory from AppModule.
 */
public final class AppModule_ProvideFileObserverFactoryFactory implements Provider<FileObserverFactory> {
    public final AppModule module;

    public AppModule_ProvideFileObserverFactoryFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileObserverFactoryFactory create(AppModule module) {
        return new AppModule_ProvideFileObserverFactoryFactory(module);
    }

    /**
     * Every call yields a distinct FileObserverFactory, because the module creates a new one each
     * time.
     */
    @Override
    public FileObserverFactory get() {
        return module.provideFileObserverFactory();
    }
}
