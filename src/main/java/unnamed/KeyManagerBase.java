package unnamed;

/**
 * Base for key managers that also name a public key type, which is not used here.
 *
 * @param <KeyProtoT> the key proto type
 * @param <PublicKeyProtoT> the public key proto type
 */
public abstract class KeyManagerBase<KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage>
        extends KeyTypeManager<KeyProtoT> {

    /**
     * @param keyType the {@code Class} of the key-type protos that this
     *                {@code KeyManagerBase} does support.
     */
    @SafeVarargs
    public KeyManagerBase(
            Class<KeyProtoT> keyType,
            Class<PublicKeyProtoT> publicKeyType,
            PrimitiveProducer<?, KeyProtoT>... createFactories) {
        // Only the key type and the factory array reach the superclass. The array is forwarded,
        // not written or kept here.
        super(keyType, createFactories);
    }
}
