/*
 * Runnable that, each time it runs, sends its stored JSON to the host as an AFMA_updateActiveView
 * event.
 */
package app.ads.render;

import org.json.JSONObject;

public final class ActiveViewUpdater implements Runnable {

  public final AdViewHost handler;
  public final JSONObject activeViewJson;

  public ActiveViewUpdater(
      AdViewHost handler,
      JSONObject activeViewJson) {
    this.handler = handler;
    this.activeViewJson = activeViewJson;
  }

  @Override
  public final void run() {
    handler.dispatchEvent("AFMA_updateActiveView", activeViewJson);
  }
}
