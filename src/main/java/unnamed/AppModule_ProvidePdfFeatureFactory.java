/*
 * Supplies PdfFeature through a Provider, with construction left to the module until get() is
 * called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides PdfFeature from AppModule.
 */
public final class AppModule_ProvidePdfFeatureFactory implements Provider<PdfFeature> {
    public final AppModule module;

    public AppModule_ProvidePdfFeatureFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidePdfFeatureFactory create(AppModule module) {
        return new AppModule_ProvidePdfFeatureFactory(module);
    }

    /**
     * Every call returns a new PdfFeature, because the module creates one per request.
     */
    @Override
    public PdfFeature get() {
        return module.providePdfFeature();
    }
}
