package app.ads.render;

/** The audio settings a ConfiguredProcessor is made with. */
public class AudioConfig {
}
