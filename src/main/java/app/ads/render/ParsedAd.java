package app.ads.render;

/** A parsed ad: its payload, its info and the markup it came from. */
public class ParsedAd<A, I> {
    public final A ad;
    public final I info;
    public final String renderedAd;

    public ParsedAd(A ad, I info, String renderedAd) {
        this.ad = ad;
        this.info = info;
        this.renderedAd = renderedAd;
    }
}
