/*
 * Adapts the module's NotificationBuilder method to the Provider interface, deferring construction
 * until an instance is requested.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides NotificationBuilder from AppModule.
 */
public final class AppModule_ProvideNotificationBuilderFactory implements Provider<NotificationBuilder> {
    public final AppModule module;

    public AppModule_ProvideNotificationBuilderFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideNotificationBuilderFactory create(AppModule module) {
        return new AppModule_ProvideNotificationBuilderFactory(module);
    }

    /**
     * Every call creates a separate NotificationBuilder, so a builder is never shared between
     * callers.
     */
    @Override
    public NotificationBuilder get() {
        return module.provideNotificationBuilder();
    }
}
