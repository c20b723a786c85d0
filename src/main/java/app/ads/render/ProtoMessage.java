package app.ads.render;

/** A protocol message (the key protos of the key managers). */
public interface ProtoMessage {
}
