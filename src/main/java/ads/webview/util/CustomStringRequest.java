/*
 * String network request that can carry its own body and headers, and logs each response before
 * handing it on. RequestQueue.request builds it with a ResponseFuture as the listener and a
 * RequestLogger. deliverResponse routes through onStringResponse, so every delivered response is
 * logged first.
 */
package ads.webview.util;

import com.google.android.gms.internal.ads.zzl;

import java.util.Map;

import app.ads.render.BaseStringRequest;
import app.ads.render.ErrorListener;
import app.ads.render.RequestLogger;
import app.ads.render.ResponseListener;

public final class CustomStringRequest extends BaseStringRequest {
   public final Map headers;
   public final RequestLogger logger;
   public final byte[] body;

   public CustomStringRequest(RequestQueue queue, int method, String url, ResponseListener listener, ErrorListener errorListener, byte[] body, Map headers, RequestLogger logger) {
      super(method, url, listener, errorListener);
      this.body = body;
      this.headers = headers;
      this.logger = logger;
   }

   @Override
   public final byte[] getBody() throws zzl {
      // A null body means the base request's body is used instead.
      return this.body == null ? super.getBody() : this.body;
   }

   @Override
   public final void onStringResponse(String response) {
      this.logger.logResponse(response);
      super.onStringResponse(response);
   }

   @Override
   public final Map<String, String> getHeaders() throws zzl {
      // Null headers fall back to the base request's headers.
      return this.headers == null ? super.getHeaders() : this.headers;
   }

   @Override
   public final void deliverResponse(Object response) {
      this.onStringResponse((String)response);
   }
}
