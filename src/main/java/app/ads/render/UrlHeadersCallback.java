/*
 * On success, casts the result to AdViewHost and loads the stored URL with the stored headers; a
 * result of any other type throws ClassCastException. Failures are ignored.
 */
package app.ads.render;

import java.util.Map;

public final class UrlHeadersCallback implements ResultCallback {
   public final String url;
   public final Map headers;

   public UrlHeadersCallback(SignalsHolder collector, String url, Map headers) {
      this.url = url;
      this.headers = headers;
   }

   @Override
   public final void onSuccess(Object adViewHost) {
      AdViewHost host = (AdViewHost)adViewHost;
      host.loadUrlWithHeaders(this.url, this.headers);
   }

   @Override
   public final void onFailure(Throwable throwable) {
   }
}
