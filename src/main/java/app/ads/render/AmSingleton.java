/*
 * Holds one AppMonitor, created when the class loads; getInstance always returns that same object.
 */
package app.ads.render;

public final class AmSingleton {
    public static final AppMonitor instance = new AppMonitor();

    public static AppMonitor getInstance() {
        return instance;
    }
}
