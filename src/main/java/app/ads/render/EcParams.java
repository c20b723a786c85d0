/*
 * Checks that EC parameters name a curve, and turns a curve into the spec a key generator takes.
 */
package app.ads.render;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;

/** Checks of EC parameters and their curve specs. */
public final class EcParams {
    public static void validate(EcFormatParams params) throws GeneralSecurityException {
        // A null at any level fails the same way.
        if (params == null || params.getKeyParams() == null || params.getKeyParams().getCurve() == null) {
            throw new GeneralSecurityException("EC key parameters name no curve");
        }
    }

    public static AlgorithmParameterSpec toCurveSpec(EcCurve curve) {
        // NIST_P256 becomes an ECGenParameterSpec for secp256r1.
        return new ECGenParameterSpec(curve.standardName);
    }
}
