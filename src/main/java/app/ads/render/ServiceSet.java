package app.ads.render;

import java.util.Set;

/** A set of service entries under one config. */
public class ServiceSet {
    public final Set<ServiceEntry> entries;
    public final ServiceConfig config;

    public ServiceSet(Set<ServiceEntry> entries, ServiceConfig config) {
        this.entries = entries;
        this.config = config;
    }
}
