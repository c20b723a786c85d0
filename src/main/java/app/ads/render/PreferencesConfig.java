package app.ads.render;

/** The preferences part of a config message. */
public class PreferencesConfig {
}
