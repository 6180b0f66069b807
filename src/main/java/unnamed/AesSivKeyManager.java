/*
 * Manages AES-SIV keys that back DeterministicAead. parseKey reads stored bytes into a key proto,
 * and createKeyFactory builds new keys from the format proto. validateKey rejects any key that
 * fails the version check against 0 or whose key value is not exactly 64 bytes.
 */
package unnamed;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.Validators;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/** Key manager for {@code AesSivKey} keys. */
public final class AesSivKeyManager extends KeyTypeManager {

  public AesSivKeyManager() {
    super(AesSivKeyProto.class,
        new KeyTypeSpec(DeterministicAead.class));
  }

  @Override
  public final KeyFactoryInterface<AesSivKeyFormatProto, AesSivKeyProto> createKeyFactory() {
    return new KeyFactory(this, AesSivKeyFormatProto.class);
  }

  @Override
  public final ProtoMessage parseKey(ByteString byteString) {
    // The empty extension registry means no protobuf extensions are read while parsing.
    return AesSivKeyProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public final int getKeyVersion() {
    return 0;
  }

  @Override
  public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
    AesSivKeyProto key = (AesSivKeyProto) message;
    Validators.validateVersion(key.getVersion(), getKeyVersion());
    // Exactly 64 bytes is required, since AES-SIV uses two 256-bit halves. For example, a 32-byte
    // value fails here with the size in the message.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          "invalid key size: " + key.getKeyValue().size() + ". Valid keys must have 64 bytes.");
    }
  }

  @Override
  public final String getKeyTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }
}
