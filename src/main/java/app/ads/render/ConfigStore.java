package app.ads.render;

/** The stored configuration of ad loaders. */
public class ConfigStore {
}
