/*
 * Builds a new ContextWithBc on each get by taking one value from each provider, and create is a
 * static shortcut to the constructor. Nothing is cached, so every get reads both providers again.
 */
package app.ads.render;

import android.content.Context;

public final class ContextFactory2 implements Factory<ContextWithBc> {
  public final Provider2<Context> contextProvider;

  public final Provider2<BcService> bcProvider;

  public ContextFactory2(
    Provider2<Context> contextProvider, Provider2<BcService> bcProvider) {
    this.contextProvider = contextProvider;
    this.bcProvider = bcProvider;
  }

  @Override
  public final ContextWithBc get() {
    return new ContextWithBc(contextProvider.get(), bcProvider.get());
  }

  public static ContextFactory2 create(
      Provider2<Context> contextProvider, Provider2<BcService> bcProvider) {
    return new ContextFactory2(contextProvider, bcProvider);
  }
}
