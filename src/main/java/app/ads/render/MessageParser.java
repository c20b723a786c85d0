package app.ads.render;

/** Parses messages of type M. */
public interface MessageParser<M> {
}
