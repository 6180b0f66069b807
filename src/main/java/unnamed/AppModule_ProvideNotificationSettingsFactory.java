/*
 * Lets NotificationSettings be pulled through a Provider, with the module building it only when
 * get() runs.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides NotificationSettings from AppModule.
 */
public final class AppModule_ProvideNotificationSettingsFactory implements Provider<NotificationSettings> {
    public final AppModule module;

    public AppModule_ProvideNotificationSettingsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideNotificationSettingsFactory create(AppModule module) {
        return new AppModule_ProvideNotificationSettingsFactory(module);
    }

    /**
     * Each call yields a newly constructed NotificationSettings from the module, never a cached
     * one.
     */
    @Override
    public NotificationSettings get() {
        return module.provideNotificationSettings();
    }
}
