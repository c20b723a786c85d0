package app.ads.render;

/** The placement of a load with its placement details. */
public class AdPlacementWrapper {
    public final AdPlacement placement;
    public final String details;

    public AdPlacementWrapper(AdPlacement placement, String details) {
        this.placement = placement;
        this.details = details;
    }
}
