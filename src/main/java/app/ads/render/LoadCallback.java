/*
 * Bundles the adapter, the ad holder and an untyped extra value that are passed together into one
 * mediation load; all three are fixed at construction.
 */
package app.ads.render;

/** The render callback of one mediation ad. */
public class LoadCallback {
    public final AdRendererAdapter adapter;
    public final AdHolder holder;
    public final Object extra;

    public LoadCallback(AdRendererAdapter adapter, AdHolder holder, Object extra) {
        this.adapter = adapter;
        this.holder = holder;
        this.extra = extra;
    }
}
