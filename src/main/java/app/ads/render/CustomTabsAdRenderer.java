/*
 * Renders an ad by opening a URL read from the renderer config's "tab_url" in a tab. canRender
 * requires an Activity context, JellyBean MR2 or later, custom tab support and a non-empty URL.
 * render, in a lambda given to executor, builds the tab intent, creates an AdController through
 * errorReporter, fills the overlay parcel, tells tabLauncher about the launch and returns the
 * controller's response.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.PlatformVersion;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.internal.ads.zzazn;

import java.util.concurrent.Executor;

import web.tabs.launch.TabIntent;

public final class CustomTabsAdRenderer implements ResponseRenderer<AdResponseObject> {

  public final Context context;
  public final ErrorReporter errorReporter;
  public final Executor executor;
  public final TabLauncher tabLauncher;


  public CustomTabsAdRenderer(
      Context context,
      Executor executor,
      ErrorReporter errorReporter,
      TabLauncher tabLauncher) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.executor = executor;
    this.tabLauncher = tabLauncher;
  }

  /**
   * Any exception, including one from a null rendererConfig, yields null, which canRender treats
   * like an empty URL.
   */
  public static String getTabUrl(AdConfig adConfig) {
    try {
      return adConfig.rendererConfig.getString("tab_url");
    } catch (Exception e) {
      // No tab_url, can't render.
      return null;
    }
  }

  @Override
  public final boolean canRender(
      AdRequestParams adRequestParams,
      AdConfig adConfig) {
    // The checks short-circuit left to right, so getTabUrl runs only when the first three pass.
    return context instanceof Activity
        && PlatformVersion.isAtLeastJellyBeanMR2()
        && CustomTabsSupport.isSupported(context)
        && !TextUtils.isEmpty(getTabUrl(adConfig));
  }

  @Override
  public final ListenableFuture<AdResponseObject> render(
      AdRequestParams adRequestParams,
      AdConfig adConfig) {
    final String tabUrl = getTabUrl(adConfig);
    // A null tabUrl gives a null Uri, so the intent is then launched with no data.
    final Uri tabUri = tabUrl != null ? Uri.parse(tabUrl) : null;
    return Futures.transformAsync(Futures.immediateFuture(null), ignored -> {
      try {
        TabIntent intent = new TabIntent.Builder().build();
        intent.launchIntent.setData(tabUri);

        zzd adOverlayInfo = new zzd(intent.launchIntent, null);

        // Created empty first: OverlayOpener needs it when the controller is built, while the
        // parcel needs the controller's overlay listener, so set fills it afterwards.
        PendingValue<AdOverlayInfoParcel> fragment = new PendingValue<AdOverlayInfoParcel>();

        AdController adController = errorReporter
            .createController(
                new AdLoadRequest(adRequestParams, adConfig, null),
                new ListenerBundle(new OverlayOpener(fragment)));

        fragment.set(
            new AdOverlayInfoParcel(
                adOverlayInfo,
                null,
                adController.getOverlayListener(),
                null,
                new zzazn(0, 0, false),
                null));

        tabLauncher.notifyLaunch();

        return Futures.immediateFuture(adController.getResponse());
      } catch (Throwable e) {
        // Logs and rethrows, so the failure still reaches the returned future.
        AdLog.error("Error in CustomTabsAdRenderer", e);
        throw e;
      }
    }, executor);
  }
}
