/*
 * Single-method interface whose implementers receive an Android Context to handle.
 */
package mediation.callbacks;

import android.content.Context;

public interface ContextHandler {

  void handleContext(Context context);
}
