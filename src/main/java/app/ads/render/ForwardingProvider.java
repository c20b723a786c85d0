package app.ads.render;

/**
 * Implementation of {@link Provider} that creates a {@link ConfiguredProcessor} from the config
 * supplied by the constructor's parameter.
 */
public final class ForwardingProvider implements Provider {
  public final Provider2<AudioConfig> provider;

  public ForwardingProvider(Provider2<AudioConfig> provider) {
    this.provider = provider;
  }

  public static ForwardingProvider of(Provider2<AudioConfig> factory) {
    return new ForwardingProvider(factory);
  }

  @Override
  public final Object get() {
    // The config is fetched on every get(), and every call builds a new processor.
    AudioConfig config = provider.get();
    
    return new ConfiguredProcessor(config);
  }
}
