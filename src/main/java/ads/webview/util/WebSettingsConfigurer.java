/*
 * Applies a fixed set of WebView settings when called and returns true. Storage goes under the
 * app's cache and database directories, zoom works by gesture without on-screen controls, and
 * content access is turned off.
 */
package ads.webview.util;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable {
   public final Context context;
   public final WebSettings settings;

   public WebSettingsConfigurer(Context context, WebSettings settings) {
      this.context = context;
      this.settings = settings;
   }

   @Override
   public final Object call() {
      Context context = this.context;
      WebSettings settings = this.settings;
      // App cache setup is skipped entirely when there is no cache directory.
      if (context.getCacheDir() != null) {
         settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
         settings.setAppCacheMaxSize(0L);
         settings.setAppCacheEnabled(true);
      }

      settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
      settings.setDatabaseEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setDisplayZoomControls(false);
      settings.setBuiltInZoomControls(true);
      settings.setSupportZoom(true);
      settings.setAllowContentAccess(false);
      return true;
   }
}
