/*
 * Factory that builds a new DefaultProvidedService on every call, through either the static
 * provide method or get.
 */
package app.ads.render;

import com.google.common.base.Preconditions;

public final class ProvidedServiceFactory implements Factory {
    public static ProvidedService provide() {
        DefaultProvidedService service = new DefaultProvidedService();
        // This null check follows the provider contract; a freshly constructed object always
        // passes it.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return (ProvidedService) service;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
