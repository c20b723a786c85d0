package app.ads.render;

/** A Provider as the InstanceProvider dialect names it. */
public interface InstanceProvider<T> extends Provider<T> {
}
