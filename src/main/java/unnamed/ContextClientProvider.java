/*
 * Builds a new ContextClient on each get call from the Context of one provider and the clientInfo
 * of the UserData from the other. Both values are read fresh every time.
 */
package unnamed;

import android.content.Context;

public final class ContextClientProvider implements DependencyFactory<ContextClient> {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<UserData> configProvider;

    public ContextClientProvider(ContextModule module, DependencyProvider<Context> contextProvider, DependencyProvider<UserData> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ContextClient get() {
        // The casts require the providers to be ContextHolder and UserDataHolder; any other
        // provider type throws ClassCastException here.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        UserData userData = ((UserDataHolder) this.configProvider).getUserData();
        return new ContextClient(context, userData.clientInfo);
    }
}
