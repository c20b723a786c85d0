package app.ads.render;

/** A lite message or its builder. */
public interface LiteMessageOrBuilder {
}
