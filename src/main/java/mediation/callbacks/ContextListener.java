/*
 * Single-method listener interface whose implementers are passed an Android Context.
 */
package mediation.callbacks;

import android.content.Context;

public interface ContextListener {


  void onContextReady(Context context
  );
}
