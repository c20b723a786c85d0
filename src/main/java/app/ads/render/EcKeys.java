/*
 * Makes EC key pairs in two steps: first a generator set up for a curve, then pairs drawn from it.
 */
package app.ads.render;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.AlgorithmParameterSpec;

/** Generates EC key pairs. */
public final class EcKeys {
    public static KeyPairGenerator createKeyPairGenerator(AlgorithmParameterSpec curveSpec) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // A curve spec the provider does not support fails here with a GeneralSecurityException.
        generator.initialize(curveSpec);
        return generator;
    }

    public static KeyPair generateKeyPair(KeyPairGenerator generator) {
        return generator.generateKeyPair();
    }
}
