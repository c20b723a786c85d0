/*
 * Callback that, when a string result arrives, prepares the ErrorReporter and then passes its
 * stored context and counter together with the result to ContextValueLoader.handleResult.
 */
package ads.webview.util;

import android.content.Context;

import ads.webview.ErrorReporter;

public final class ContextStringCallback implements ResultCallback<String> {
  public ContextStringCallback(ContextValueLoader host, Context context, String counter) {
    this.context = context;
    this.counter = counter;
  }

  @Override
  public final void onResult(String result) {
    ErrorReporter.prepare();
    ContextValueLoader.handleResult(context, counter, result);
  }

  public final Context context;
  public final String counter;
}
