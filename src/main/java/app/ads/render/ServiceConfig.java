package app.ads.render;

/** Settings of a service. */
public class ServiceConfig {
}
