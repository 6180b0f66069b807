/*
 * Factory that builds a new NativeSession on each create call, with a fresh random UUID, the SDK
 * version info, the type "native", an empty JSONObject and two fixed flags.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class NativeSessionProvider implements InstanceFactory {
    public final DependencyProvider<SdkVersionInfo> sdkVersionInfo;
    public final DependencyProvider<String> config;

    public NativeSessionProvider(DependencyProvider<SdkVersionInfo> sdkVersionInfo,
                                 DependencyProvider<String> config) {
        this.sdkVersionInfo = sdkVersionInfo;
        this.config = config;
    }

    @Override
    public final Object create() {
        // Casts the held provider to SdkVersionInfoFactory, so create throws ClassCastException if
        // another DependencyProvider type was supplied.
        SdkVersionInfo versionInfo = ((SdkVersionInfoFactory) this.sdkVersionInfo).provideSdkVersionInfo();
        // DisplayUtils.initialize always runs before the session is built.
        DisplayUtils.initialize();
        String uniqueId = UUID.randomUUID().toString();
        JSONObject config = new JSONObject();
        return new NativeSession(uniqueId, versionInfo, "native", config, false, true);
    }
}
