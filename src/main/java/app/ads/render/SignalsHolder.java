package app.ads.render;

/** The signals collected for an ad request. */
public class SignalsHolder {
}
