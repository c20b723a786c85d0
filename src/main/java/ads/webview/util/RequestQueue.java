/*
 * Wraps one process-wide HTTP queue, created lazily under a lock, and sends requests through it,
 * returning futures. The constructor makes sure the queue exists, after which fetch and request
 * add work to it. fetch is static, so it depends on that queue having been created first.
 */
package ads.webview.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.ads.zzl;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.render.AdConfigKeys;
import app.ads.render.AdLog;
import app.ads.render.AdResponse;
import app.ads.render.AppCacheProvider;
import app.ads.render.FeatureManager;
import app.ads.render.HttpQueue;
import app.ads.render.NetworkRequest;
import app.ads.render.RequestLogger;
import app.ads.render.ValueFuture;

@ParametersAreNonnullByDefault
public final class RequestQueue {
   public static HttpQueue requestQueue;
   public static final Object LOCK = new Object();

   public RequestQueue(Context context) {
      Context applicationContext = context.getApplicationContext();
      // Prefers the application context, so the shared queue is built from it rather than from a
      // short-lived one; the given context is used when that is null.
      if (applicationContext != null) {
         context = applicationContext;
      }

      getInstance(context);
   }

   @VisibleForTesting
   public static HttpQueue getInstance(Context context) {
      // The lock makes sure concurrent first calls create only one queue.
      synchronized(LOCK) {
         if (requestQueue == null) {
            AdConfigKeys.initialize(context);
            // The alternate queue is used only below KitKat, and only when the flag is on.
            boolean useAlternateQueue = !PlatformVersion.isAtLeastKitKat() && FeatureManager.getInstance().get(AdConfigKeys.USE_ALTERNATE_QUEUE).booleanValue();
            requestQueue = useAlternateQueue ? RequestQueueFactory.create(context) : AppCacheProvider.newRequestQueue(context);
         }

         return requestQueue;
      }
   }

   public static ListenableFuture<AdResponse> fetch(String url) {
      ValueFuture<AdResponse> future = new ValueFuture<>();
      requestQueue.add(new UrlFetchRequest(url, future));
      return future;
   }

   public final ListenableFuture<String> request(int method, String url, @Nullable Map<String, String> headers, @Nullable byte[] body) {
      // The future also serves as the response listener, so it completes with the string result;
      // errors reach it through the error listener.
      ResponseFuture<String> future = new ResponseFuture<>(null);
      RequestErrorListener errorListener = new RequestErrorListener(this, url, future);
      RequestLogger logger = new RequestLogger(null);
      NetworkRequest<String> request = new CustomStringRequest(this, method, url, future, errorListener, body, headers, logger);
      if (RequestLogger.isEnabled()) {
         // Logging is attempted only when it is enabled. A failure reading the headers or body is
         // logged, and the request is still queued.
         try {
            logger.logRequest(url, NetworkRequest.methodName(method), request.getHeaders(), request.getBody());
         } catch (zzl e) {
            AdLog.error(e.getMessage());
         }
      }
      requestQueue.add(request);
      return future;
   }

   public final ListenableFuture<String> get(String url, Map<String, String> headers) {
      // Sends method code 0 with no body, so the request falls back to the base body.
      return this.request(0, url, headers, null);
   }
}
