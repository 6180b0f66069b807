/*
 * Concrete CipherFactoryBase that passes its key to the base constructor. Each createCipher call
 * builds a new KeyedStreamCipher from the key and the integer it is given.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class SymmetricKeyFactory extends CipherFactoryBase {
    public SymmetricKeyFactory(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public final KeyStreamCipher createCipher(byte[] key, int i) throws InvalidKeyException {
        return new KeyedStreamCipher(key, i);
    }

}
