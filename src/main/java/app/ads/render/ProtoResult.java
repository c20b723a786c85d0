package app.ads.render;

/** The primitive a ProtoFactory creates. */
public interface ProtoResult {
}
