package app.ads.render;

/** A future that can report its failure without blocking. */
public interface FailableResult {
    /** The failure cause once the future failed, else null. */
    Throwable tryGetFailure();
}
