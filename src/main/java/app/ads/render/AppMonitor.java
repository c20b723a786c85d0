package app.ads.render;

/** The app-wide monitor AmSingleton shares. */
public class AppMonitor {
}
