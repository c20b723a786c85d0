package app.ads.render;

/** A Factory as the InstanceProvider dialect names it. */
public interface InstanceFactory<T> extends Factory<T> {
}
