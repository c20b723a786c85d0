package app.cache.tuning;

/** The measurement database's owner, with the services it reads settings from. */
public final class Store {
    public final Assertions services;

    public Store(Assertions services) {
        this.services = services;
    }
}
