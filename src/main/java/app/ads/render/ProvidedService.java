package app.ads.render;

/** The service ProvidedServiceFactory provides. */
public interface ProvidedService {
}
