package unnamed;

/**
 * get passes the held source to ValueProvider.Builder.accept, then returns that same source.
 */
public final class ValueFactory implements InstanceSource {
    public final ValueSource source;

    public ValueFactory(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ValueProvider.Builder.accept(source);
        return source;
    }
}
