package app.ads.render;

public final class AppOpenAdTypeProvider implements Provider {

  /**
   * Returns the shared instance from the holder, not a new one.
   */
  public static AppOpenAdTypeProvider create() {
    return AppOpenAdTypeHolder.instance();
  }

  public static String getAdType() {
    ProviderPreconditions.checkNotNull("app_open_ad", "Cannot return null from a non-@Nullable @Provides method");
    // Always the same constant, for every call.
    return "app_open_ad";
  }

  @Override
  public final Object get() {
    return getAdType();
  }
}
