/*
 * verify returns true only when SHA1withRSA confirms the base64 signature over the signed data's
 * bytes under the decoded X.509 public key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the app's Play licence public key (base64 X.509). The
 * app ships with no key, so every purchase is refused.
 */
public class SignatureVerifier {
    public static final String PUBLIC_KEY = "";

    public static boolean verify(String signedData, String signature) {
        // Any empty input, the key included, returns false before any crypto work.
        if (TextUtils.isEmpty(PUBLIC_KEY) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, so the bytes that are checked depend on
            // it.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
