/*
 * Callback that receives one result of type T through onResult.
 */
package ads.webview.util;

public interface ResultCallback<T> {
   void onResult(T result);
}
