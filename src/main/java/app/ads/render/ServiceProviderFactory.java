/*
 * Supplies a ServiceInstance built from the ServiceConfig the wrapped provider yields; each get()
 * call reads the source again and constructs a new instance.
 */
package app.ads.render;

public final class ServiceProviderFactory implements Provider {

   public final Provider2<ServiceConfig> sourceProvider;


   public ServiceProviderFactory(Provider2<ServiceConfig> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static ServiceProviderFactory create(Provider2<ServiceConfig> sourceProvider) {
      return new ServiceProviderFactory(sourceProvider);
   }

   @Override
   public final Object get() {
      ServiceConfig config = this.sourceProvider.get();
      return new ServiceInstance(config);
   }
}
