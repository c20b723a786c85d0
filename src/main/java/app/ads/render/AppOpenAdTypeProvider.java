/*
 * Supplies the constant ad type string "app_open_ad" through the Provider interface, with create
 * returning the AppOpenAdTypeHolder instance.
 */
package app.ads.render;

import com.google.common.base.Preconditions;

public final class AppOpenAdTypeProvider implements Provider {

  public static AppOpenAdTypeProvider create() {
    return AppOpenAdTypeHolder.instance();
  }

  public static String getAdType() {
    Preconditions.checkNotNull("app_open_ad", "Cannot return null from a non-@Nullable @Provides method");
    return "app_open_ad";
  }

  @Override
  public final Object get() {
    return getAdType();
  }
}
