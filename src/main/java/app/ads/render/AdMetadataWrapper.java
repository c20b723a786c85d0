package app.ads.render;

/** Carries the load's timer into a load. */
public class AdMetadataWrapper {
    public final AdTimer timer;

    public AdMetadataWrapper(AdTimer timer) {
        this.timer = timer;
    }
}
