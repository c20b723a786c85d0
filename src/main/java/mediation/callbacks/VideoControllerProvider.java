package mediation.callbacks;

import com.google.android.gms.ads.VideoController;

/**
 * Provides access to VideoController
 */
public interface VideoControllerProvider {

  /**
   * This is the only abstract method, so a lambda or method reference can implement it.
   */
  VideoController getVideoController();
}
