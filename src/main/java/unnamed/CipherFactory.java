/*
 * Creates a javax.crypto Cipher for a transformation string, using the given security Provider
 * when one is supplied and the default provider lookup otherwise.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherFactory implements CryptoEngineFactory {
  @Override
  public final Object create(String transformation, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    // A null provider lets the JCA pick the first installed provider that supports the
    // transformation; either call throws if the algorithm or padding is unknown.
    return provider == null
        ? Cipher.getInstance(transformation)
        : Cipher.getInstance(transformation, provider);
  }
}
