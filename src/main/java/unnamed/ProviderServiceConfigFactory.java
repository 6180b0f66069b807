/*
 * On each get() call, builds a new ServiceConfig from the static application context, a fresh
 * config, user data and a token. checkNotNull fails the call when AppContextHolder holds no
 * context. appContextProvider is stored but the context is read from AppContextHolder instead.
 */
package unnamed;

public final class ProviderServiceConfigFactory implements DependencyFactory {
  public final DependencyProvider<AppContext> appContextProvider;

  public final DependencyProvider<ConfigStore> configProvider;

  public final DependencyProvider<UserData> userDataProvider;

  public final DependencyProvider<String> tokenProvider;

  public ProviderServiceConfigFactory(DependencyProvider<AppContext> appContextProvider,
      DependencyProvider<ConfigStore> configProvider,
      DependencyProvider<UserData> userDataProvider, DependencyProvider<String> tokenProvider) {
    this.appContextProvider = appContextProvider;
    this.configProvider = configProvider;
    this.userDataProvider = userDataProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public final Object get() {
    AppContext appContext = AppContextHolder.appContext;
    ProvisionChecks.checkNotNull(appContext);
    ConfigStore config = configProvider.get();
    // userDataProvider must be a UserDataFactory, or this cast throws ClassCastException.
    UserData userData = ((UserDataFactory) userDataProvider).getUserData();
    String token = tokenProvider.get();
    return new ServiceConfig(appContext, config, userData, token);
  }
}
