package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class NativeSessionProvider implements InstanceFactory {
    public final DependencyProvider<SdkVersionInfo> sessionId;
    public final DependencyProvider<String> config;

    public NativeSessionProvider(DependencyProvider<SdkVersionInfo> sessionId,
                                 DependencyProvider<String> config) {
        this.sessionId = sessionId;
        this.config = config;
    }

    @Override
    public final Object create() {
        SdkVersionInfo sessionId = ((SdkVersionInfoFactory) this.sessionId).provideSdkVersionInfo();
        DisplayUtils.initialize();
        String uniqueId = UUID.randomUUID().toString();
        JSONObject config = new JSONObject();
        return new NativeSession(uniqueId, sessionId, "native", config, false, true);
    }
}
