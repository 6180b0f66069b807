/*
 * Makes DocumentParser available through a Provider, built by the module only when get() is
 * called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides DocumentParser from AppModule.
 */
public final class AppModule_ProvideDocumentParserFactory implements Provider<DocumentParser> {
    public final AppModule module;

    public AppModule_ProvideDocumentParserFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideDocumentParserFactory create(AppModule module) {
        return new AppModule_ProvideDocumentParserFactory(module);
    }

    /**
     * Every call gets a newly constructed parser from the module, never a shared one.
     */
    @Override
    public DocumentParser get() {
        return module.provideDocumentParser();
    }
}
