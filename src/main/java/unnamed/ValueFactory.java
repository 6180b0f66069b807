package unnamed;

public final class ValueFactory implements InstanceSource {
    public final ValueSource source;

    public ValueFactory(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ValueSource source = this.source;
        // The builder receiver is null here.
        ((ValueProvider.Builder) null).accept(source);
        return source;
    }
}
