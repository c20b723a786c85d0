package app.ads.render;

/** A service made from its config. */
public class ServiceInstance {
    public final ServiceConfig config;

    public ServiceInstance(ServiceConfig config) {
        this.config = config;
    }
}
