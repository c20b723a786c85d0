/*
 * Declares a callback that receives an event by id together with its parameter bundle.
 */
package app.cache.tuning;

import android.os.Bundle;

public interface EventHandler {
    void onEvent(String id, Bundle params);
}
