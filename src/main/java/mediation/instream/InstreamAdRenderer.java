/*
 * Abstract base whose subclasses render an instream ad into a supplied InstreamAdView.
 */
package mediation.instream;

import com.google.android.gms.ads.instream.InstreamAdView;

/**
 * Abstract instream ad renderer.
 */
public abstract class InstreamAdRenderer {

  public abstract void renderAd(InstreamAdView view);
}
