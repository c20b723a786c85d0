package app.ads.render;

/** The parameters of EC keys of a format. */
public final class EcFormatParams {
    private final EcKeyParams keyParams;

    public EcFormatParams(EcKeyParams keyParams) {
        this.keyParams = keyParams;
    }

    public EcKeyParams getKeyParams() {
        return keyParams;
    }
}
