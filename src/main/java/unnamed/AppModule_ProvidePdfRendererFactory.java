/*
 * Makes PdfRenderer available through the Provider interface, with the module building it only
 * when asked for.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides PdfRenderer from AppModule.
 */
public final class AppModule_ProvidePdfRendererFactory implements Provider<PdfRenderer> {
    public final AppModule module;

    public AppModule_ProvidePdfRendererFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidePdfRendererFactory create(AppModule module) {
        return new AppModule_ProvidePdfRendererFactory(module);
    }

    /**
     * Each call gives a separate renderer, because nothing is cached here or in the module.
     */
    @Override
    public PdfRenderer get() {
        return module.providePdfRenderer();
    }
}
