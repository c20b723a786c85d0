package app.ads.render;

/** The application context as the DI graph provides it. */
public class AppContext {
}
