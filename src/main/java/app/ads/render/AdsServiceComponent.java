/*
 * Wires the ad service objects for one context and one service name. The constructor links app
 * component providers with the given context, and the two accessors read the resulting delegate
 * and request factory. The config store and logger providers are shared by the service, its
 * delegate and the request factory, and each field is assigned before the first factory that reads
 * it.
 */
package app.ads.render;

import android.content.Context;

public final class AdsServiceComponent implements ServiceComponent
{
    public final AppComponent4 appComponent;

    public Provider2<Context> contextProvider;

    public Provider2<EventSender<AdEvent, AdEventResult>> eventSenderProvider;

    public Provider2<ConfigStore> configStoreProvider;

    public Provider2<AdsLogger> adsLoggerProvider;

    public Provider2<AdsRequestSource> adsServiceProvider;

    public Provider2<AdsServiceDelegate> adsServiceDelegateProvider;

    public Provider2<String> serviceNameProvider;

    public Provider2<RequestFactory> requestFactoryProvider;

    public AdsServiceComponent(
        AppComponent4 appComponent,
        Context context,
        String serviceName
    )
    {
        this.appComponent = appComponent;
        // Stored in its field and also kept as ValueProvider for EventSenderFactory;
        // ServiceFactory and RequestFactoryImpl receive the same object through the field.
        ValueProvider contextValue = (ValueProvider) (this.contextProvider = ProviderFactory.of(context));

        this.eventSenderProvider =
                new EventSenderFactory(
                        contextValue,
                        AppComponent4.clockProvider(appComponent),
                        AppComponent4.tokenProvider(appComponent)
                );

        // Uses the app clock provider, the same source given to the event sender.
        this.configStoreProvider = ProviderWrapper.wrap(ConfigFactory.create(AppComponent4.clockProvider(appComponent)));
        this.adsLoggerProvider =  ProviderWrapper.wrap(LoggerFactory.create());
        // LoggerDefaults.create() is passed directly, unlike the wrapped adsLoggerProvider beside
        // it.
        this.adsServiceProvider =
                ProviderWrapper.wrap(
                        new ServiceFactory(
                                this.contextProvider,
                                AppComponent4.executorProvider(appComponent),
                                AppComponent4.pingProvider(appComponent),
                                this.eventSenderProvider,
                                this.configStoreProvider,
                                LoggerDefaults.create(),
                                this.adsLoggerProvider
                        )
                );

        this.adsServiceDelegateProvider =
              ProviderWrapper.wrap(
                        new ServiceDelegateFactory(
                                this.adsServiceProvider,
                                this.configStoreProvider,
                                this.adsLoggerProvider
                        )
                );

        // The service name reaches only RequestFactoryImpl.
        ValueProvider serviceNameValue = (ValueProvider) (this.serviceNameProvider = ProviderFactory.ofValue(serviceName));

        this.requestFactoryProvider =
                ProviderWrapper.wrap(
                        new RequestFactoryImpl(
                                serviceNameValue,
                                this.adsServiceProvider,
                                  this.contextProvider,
                                this.configStoreProvider,
                                this.adsLoggerProvider
                        )
                );
    }

    @Override
    public final AdsServiceDelegate adsServiceDelegate()
    {
        return adsServiceDelegateProvider.get();
    }

    @Override
    public final RequestFactory requestFactory()
    {
        return requestFactoryProvider.get();
    }

}
