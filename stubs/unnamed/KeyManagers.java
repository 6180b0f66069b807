/*
 * Key-manager, factory and cipher bases with empty bodies, and an AES-SIV key proto parsed by hand
 * from protobuf fields 1 and 2.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

/*
 * Stand-ins for Tink's key-manager internals under the names the library-like key classes use
 * (key manager base, factories, key protos, validators, cipher engine and stream cipher bases).
 * Parsing is protobuf's wire format through protobuf-javalite.
 */

interface ProtoMessage {
}

/** Makes primitives of type P from keys of type K. */
class PrimitiveProducer<P, K> {
    PrimitiveProducer(Class<P> primitiveClass) {
    }
}

class KeyTypeSpec<K> extends PrimitiveProducer<Object, K> {
    @SuppressWarnings("unchecked")
    KeyTypeSpec(Class<?> primitiveClass) {
        super((Class<Object>) primitiveClass);
    }
}

/** A key manager for keys of type K: what it parses, validates and calls its keys. */
abstract class KeyTypeManager<K extends ProtoMessage> {
    @SafeVarargs
    KeyTypeManager(Class<K> keyClass, PrimitiveProducer<?, K>... factories) {
    }

    abstract KeyFactoryInterface<?, K> createKeyFactory();

    abstract K parseKey(ByteString byteString);

    abstract int getKeyVersion();

    abstract void validateKey(K key) throws GeneralSecurityException;

    abstract String getKeyTypeUrl();
}

interface KeyFactoryInterface<F, K> {
}

final class KeyFactory<F, K> implements KeyFactoryInterface<F, K> {
    KeyFactory(KeyTypeManager manager, Class<F> formatClass) {
    }
}

final class AesSivKeyFormatProto implements ProtoMessage {
}

/** An AES-SIV key: field 1 its version, field 2 the key bytes. */
final class AesSivKeyProto implements ProtoMessage {
    final int version;
    final ByteString keyValue;

    AesSivKeyProto(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    static AesSivKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) {
        int version = 0;
        ByteString keyValue = ByteString.EMPTY;
        try {
            CodedInputStream in = data.newCodedInput();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag == 8) {
                    version = in.readUInt32();
                } else if (tag == 18) {
                    keyValue = in.readBytes();
                } else {
                    in.skipField(tag);
                }
            }
        } catch (IOException e) {
            // Malformed input throws an unchecked IllegalArgumentException here, where a generated
            // protobuf parseFrom throws the checked InvalidProtocolBufferException.
            throw new IllegalArgumentException(e);
        }
        return new AesSivKeyProto(version, keyValue);
    }

    int getVersion() {
        return version;
    }

    ByteString getKeyValue() {
        return keyValue;
    }
}

interface KeyTemplateFactory<P> {
}

interface PrimitiveFactory<K, P> {
}

interface CryptoEngineFactory<T> {
    T create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}

/** A stream cipher keyed once, with the block counter it starts from. */
class KeyStreamCipher {
    KeyStreamCipher(byte[] key, int initialCounter) throws InvalidKeyException {
    }
}

final class KeyedStreamCipher extends KeyStreamCipher {
    KeyedStreamCipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }
}

/** Makes the stream ciphers of one key. */
abstract class CipherFactoryBase {
    CipherFactoryBase(byte[] key) throws GeneralSecurityException {
    }

    abstract KeyStreamCipher createCipher(byte[] key, int initialCounter) throws InvalidKeyException;
}
