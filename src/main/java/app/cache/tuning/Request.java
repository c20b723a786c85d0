package app.cache.tuning;

/** An upload request: sending it is its run. */
public interface Request extends Runnable {
}
