package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's impressions. */
public interface IAdImpressionListener extends IInterface {
}
