package app.ads.render;

/** The client's listener of an ad's lifecycle. */
public interface ClientAdListener {
}
