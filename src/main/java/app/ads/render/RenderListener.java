package app.ads.render;

/** Listens to an ad's rendering. */
public interface RenderListener {
}
