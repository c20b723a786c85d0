package app.ads.render;

/** The service ContextWithBc pairs with a context. */
public class BcService {
}
