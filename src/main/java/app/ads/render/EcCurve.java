package app.ads.render;

/** The named curves of EC keys, with their standard names. */
public enum EcCurve {
    NIST_P256("secp256r1"),
    NIST_P384("secp384r1"),
    NIST_P521("secp521r1");

    public final String standardName;

    EcCurve(String standardName) {
        this.standardName = standardName;
    }
}
