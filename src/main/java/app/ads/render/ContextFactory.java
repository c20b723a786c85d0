/*
 * Each get call takes a Context from the injected provider and wraps it in a new
 * SQLiteOpenHelperWrapper; create is a static shorthand for the constructor.
 */
package app.ads.render;

import android.content.Context;

public final class ContextFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new SQLiteOpenHelperWrapper(context);
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }
}
