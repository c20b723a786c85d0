/*
 * Gives the API 21 forms of two helper calls: the WebView cookie manager, with any failure turned
 * into null, and resource responses that carry a status code, reason phrase and headers.
 */
package ads.webview.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import ads.webview.ErrorReporter;
import app.ads.render.AdLog;

/**
 * API 21: responses carry status, reason and headers; CookieManager needs no sync manager.
 */
@TargetApi(21)
public class ApiLevelHelperV21 extends ApiLevelHelperV19 {
  @Override
  public CookieManager getCookieManager(Context appContext) {
    // When isSystemOrRoot holds, no cookie manager is handed out.
    if (isSystemOrRoot()) return null;
    try {
      return CookieManager.getInstance();
    } catch (Throwable t) {
      AdLog.error("Failed to obtain CookieManager.", t);
      ErrorReporter.getReporter().report(t, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  @Override
  public WebResourceResponse createResourceResponse(String mimeType, String charset, int statusCode, String reason,
                                                    Map<String, String> headers, InputStream data) {
    return new WebResourceResponse(mimeType, charset, statusCode, reason, headers, data);
  }
}
