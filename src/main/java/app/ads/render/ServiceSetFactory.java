/*
 * Factory that builds a new ServiceSet on each get from a set of ServiceEntry and a ServiceConfig,
 * each pulled fresh from its provider; create is a static shorthand for the constructor.
 */
package app.ads.render;

import java.util.Set;

public final class ServiceSetFactory implements Factory {
    public final Provider<Set<ServiceEntry>> setProvider;
    public final Provider<ServiceConfig> configProvider;

    public ServiceSetFactory(Provider<Set<ServiceEntry>> setProvider, Provider<ServiceConfig> configProvider) {
        this.setProvider = setProvider;
        this.configProvider = configProvider;
    }

    public static ServiceSetFactory create(Provider<Set<ServiceEntry>> setProvider, Provider<ServiceConfig> configProvider) {
        return new ServiceSetFactory(setProvider, configProvider);
    }

    @Override
    public final Object get() {
        Set<ServiceEntry> fontList = this.setProvider.get();
        ServiceConfig uiSettings = this.configProvider.get();
        return new ServiceSet(fontList, uiSettings);
    }
}
