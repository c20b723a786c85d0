package app.ads.render;

/** Makes the thread factory provider. */
public class ThreadFactoryModule {
    public static ThreadFactoryProvider create() {
        return new ThreadFactoryProvider();
    }
}
