/*
 * Dependency factory that returns the core held by its CoreHolder; get and getSource both read it
 * again on every call.
 */
package unnamed;

public final class SourceProvider implements DependencyFactory {

    public final CoreHolder source;

    public SourceProvider(CoreHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.getCore();
    }

    public final Core getSource() {
        return source.getCore();
    }
}
