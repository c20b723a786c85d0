/*
 * Single-method callback interface whose implementers are handed an Android Context.
 */
package mediation.callbacks;

import android.content.Context;

public interface ContextCallback {


  void onContextAvailable(
      Context context
  );
}
