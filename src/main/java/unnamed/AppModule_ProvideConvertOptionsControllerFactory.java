/*
 * Offers ConvertOptionsController through the Provider interface, and the module constructs it
 * only when get() is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ConvertOptionsController from AppModule.
 */
public final class AppModule_ProvideConvertOptionsControllerFactory implements Provider<ConvertOptionsController> {
    public final AppModule module;

    public AppModule_ProvideConvertOptionsControllerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideConvertOptionsControllerFactory create(AppModule module) {
        return new AppModule_ProvideConvertOptionsControllerFactory(module);
    }

    /**
     * The module returns a new controller on each call, so two calls never share one instance.
     */
    @Override
    public ConvertOptionsController get() {
        return module.provideConvertOptionsController();
    }
}
