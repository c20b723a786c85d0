/*
 * Callback that receives a string-to-string map as its result.
 */
package app.ads.render;

import java.util.Map;

public interface MapCallback {
    void onResult(Map<String, String> map);
}
