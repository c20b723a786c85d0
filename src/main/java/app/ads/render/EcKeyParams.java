package app.ads.render;

/** The curve of an EC key. */
public final class EcKeyParams {
    private final EcCurve curve;

    public EcKeyParams(EcCurve curve) {
        this.curve = curve;
    }

    public EcCurve getCurve() {
        return curve;
    }
}
