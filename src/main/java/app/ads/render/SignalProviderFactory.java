/*
 * Provider that builds a new SignalProvider on each get call, pulling one value from each of its
 * six injected providers.
 */
package app.ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazn;

import java.util.concurrent.Executor;

public final class SignalProviderFactory implements Provider {
  public final Provider2<SignalClient> messageExtensionNodeListProvider;
  public final Provider2<Context> contextProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<SignalCache> asbAppIdProvider;
  public final Provider2<AdRequestParams2> asbErrorCodesProvider;
  public final Provider2<zzazn> asbCommandProvider;

  public SignalProviderFactory(
      Provider2<SignalClient> messageExtensionNodeListProvider,
      Provider2<Context> contextProvider,
      Provider2<Executor> executorProvider,
      Provider2<SignalCache> asbAppIdProvider,
      Provider2<AdRequestParams2> asbErrorCodesProvider,
      Provider2<zzazn> asbCommandProvider) {
    this.messageExtensionNodeListProvider = messageExtensionNodeListProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.asbAppIdProvider = asbAppIdProvider;
    this.asbErrorCodesProvider = asbErrorCodesProvider;
    this.asbCommandProvider = asbCommandProvider;
  }

  @Override
  public final Object get() {
    // Values are read in constructor order on every call, so each get asks all six providers
    // again; any caching is up to those providers.
    return new SignalProvider(
        messageExtensionNodeListProvider.get(),
        contextProvider.get(),
        executorProvider.get(),
        asbAppIdProvider.get(),
        asbErrorCodesProvider.get(),
        asbCommandProvider.get());
  }
}
