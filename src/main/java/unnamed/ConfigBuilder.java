/*
 * Chainable builder: setName stores a name and returns this, and build hands the builder itself to
 * a new AppConfiguration, which can read the name through getName.
 */
package unnamed;

public final class ConfigBuilder {
    public String name;

    public static String getName(ConfigBuilder builder) {
        return builder.name;
    }

    public final ConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final AppConfiguration build() {
        return new AppConfiguration(this, null);
    }

}
