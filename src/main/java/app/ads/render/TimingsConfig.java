package app.ads.render;

/** The timings part of a config message. */
public class TimingsConfig {
}
