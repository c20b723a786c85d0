package app.ads.render;

/** The ProvidedService in use. */
public class DefaultProvidedService implements ProvidedService {
}
