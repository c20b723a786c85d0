package app.ads.render;

/** Told when a custom tab is launched for an ad. */
public interface TabLauncher {
    void notifyLaunch();
}
