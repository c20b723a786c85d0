package app.ads.render;

/** Holds an executor for the DI graph. */
public class ExecutorHolder {
}
