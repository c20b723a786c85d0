package app.ads.render;

/** One entry of a ServiceSet. */
public class ServiceEntry {
}
