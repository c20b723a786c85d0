package app.ads.render;

/** A processor made from an AudioConfig. */
public class ConfiguredProcessor {
    public final AudioConfig config;

    public ConfiguredProcessor(AudioConfig config) {
        this.config = config;
    }
}
