package unnamed;

/**
 * Provides a key factory and a primitive factory.
 */
@Deprecated
public interface KeyTypeProvider<P> {
    /**
     * Both factories serve the same primitive type P.
     */
    KeyTemplateFactory<P> getKeyFactory();

    PrimitiveFactory<?, P> getPrimitiveFactory();
}
