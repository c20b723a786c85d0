package mediation.callbacks;

import app.ads.sdk.core.video.render.VideoController;

/**
 * Provides access to VideoController
 */
public interface VideoControllerProvider {

  /**
   * This is the only abstract method, so a lambda or method reference can implement it.
   */
  VideoController getVideoController();
}
