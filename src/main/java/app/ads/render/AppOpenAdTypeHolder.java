/*
 * Hands out one AppOpenAdTypeProvider, made when this class is first initialized.
 */
package app.ads.render;

/** Holds the one AppOpenAdTypeProvider. */
final class AppOpenAdTypeHolder {
    static final AppOpenAdTypeProvider INSTANCE = new AppOpenAdTypeProvider();

    static AppOpenAdTypeProvider instance() {
        return INSTANCE;
    }
}
