/*
 * Gathers Android behaviour that depends on the API level behind one instance. The static
 * forSdkVersion chooses a subclass by version threshold, and each base method gives the fallback
 * for the oldest supported level. Callers get an instance once and then call its methods for
 * WebView settings, cookies, resource responses, layout params, drawables and system settings. The
 * one exception is isSystemOrRoot, which is static and reads the current process UID;
 * getCookieManager uses it to decide whether to touch cookies at all.
 */
package ads.webview.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzuq;

import java.io.InputStream;
import java.util.Map;

import ads.webview.ErrorReporter;
import app.ads.render.AdLog;
import app.ads.render.AdViewHost;
import app.ads.render.DefaultRequestInterceptor;
import app.ads.render.MessageReader;
import app.ads.render.RequestInterceptor;

@TargetApi(16)
public class ApiLevelHelper {
  // UID 0 is root, UID 1000 is the system user.
  public static boolean isSystemOrRoot() {
    int uid = Process.myUid();
    // Returns true only when the UID is exactly 0 or 1000, and false for every other UID.
    if (uid != 0 && uid != 1000) {
      return false;
    }
    return true;
  }

  // Picks the helper implementation matching the given API level.
  public static ApiLevelHelper forSdkVersion(int version) {
    // Thresholds are tested from highest to lowest, so the first match wins. For example, 27 fails
    // the 28 check and matches 26, giving ApiLevelHelperV26, while 16 or lower falls through to
    // the base class.
    if (version >= 28) {
      return new ApiLevelHelperV28();
    }
    if (version >= 26) {
      return new ApiLevelHelperV26();
    }
    if (version >= 24) {
      return new ApiLevelHelperV24();
    }
    if (version >= 21) {
      return new ApiLevelHelperV21();
    }
    if (version >= 19) {
      return new ApiLevelHelperV19();
    }
    if (version >= 18) {
      return new ApiLevelHelperV18();
    }
    if (version >= 17) {
      return new ApiLevelHelperV17();
    }
    return new ApiLevelHelper();
  }

  public boolean configureWebSettings(Context context, WebSettings webSettings) {
    // The configurer is handed to ContextTaskRunner with the same context. The two file-URL access
    // flags are then set to false on the WebSettings, and the method returns true in every case.
    ContextTaskRunner.run(context, new WebSettingsConfigurer(context, webSettings));
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    return true;
  }

  public boolean isViewAttached(View view) {
    // Returns false only when the view has no window token and its window visibility is GONE;
    // either condition alone counts as attached.
    return view.getWindowToken() != null || view.getWindowVisibility() != View.GONE;
  }

  public int getPriority() {
    return 1;
  }

  public int getMaxSupportedLevel() {
    return 5;
  }

  public long getDefaultQuota() {
    return -1;
  }

  public int getAirplaneModeSetting(ContentResolver resolver) {
    // Reads the system setting with 0 as the fallback, so a missing key reads the same as off;
    // getWifiOnSetting below works the same way.
    return Settings.System.getInt(resolver, "airplane_mode_on", 0);
  }

  public int getWifiOnSetting(ContentResolver resolver) {
    return Settings.System.getInt(resolver, "wifi_on", 0);
  }

  public zzuq getTelephonyType(Context context, TelephonyManager tm) {
    // The base level ignores both arguments and reports an unknown type.
    return zzuq.ENUM_UNKNOWN;
  }

  public boolean shouldHandleConfigChange(Activity activity, Configuration config) {
    // The base level never handles configuration changes, and the two hooks below do nothing.
    return false;
  }

  public void onActivityReady(Activity activity) {}

  public void initPlatform(Context context) {}

  public ViewGroup.LayoutParams createDefaultLayoutParams() {
    // Both dimensions are WRAP_CONTENT.
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public Drawable createBitmapDrawable(Context ctx, Bitmap bitmap, boolean useDpiScaling, float dpiScale) {
    // The base level ignores useDpiScaling and dpiScale and builds the drawable from the context's
    // resources.
    return new BitmapDrawable(ctx.getResources(), bitmap);
  }

  public RequestInterceptor createInterceptor(AdViewHost adViewHost, MessageReader sdkMessageReader, boolean interceptScriptSources) {
    return new DefaultRequestInterceptor(adViewHost, sdkMessageReader, interceptScriptSources);
  }

  public CookieManager getCookieManager(Context appContext) {
    // A root or system process gets null without touching CookieManager. Otherwise createInstance
    // runs before getInstance, and any Throwable is logged, reported and turned into null, so
    // callers must handle null.
    if (isSystemOrRoot()) return null;
    try {
      CookieSyncManager.createInstance(appContext);
      return CookieManager.getInstance();
    } catch (Throwable t) {
      AdLog.error("Failed to obtain CookieManager.", t);
      ErrorReporter.getReporter().report(t, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  public WebResourceResponse createResourceResponse(String mimeType,
                                                    String charset,
                                                    int statusCode,
                                                    String reason,
                                                    Map<String, String> headers,
                                                    InputStream data) {
    // Only MIME type, charset and stream reach the response; statusCode, reason and headers are
    // dropped at this level.
    return new WebResourceResponse(mimeType, charset, data);
  }

  public String getProcessSuffix(Context context) {
    // The base level adds no suffix.
    return "";
  }
}
