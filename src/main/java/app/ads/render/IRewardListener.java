package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's rewards. */
public interface IRewardListener extends IInterface {
}
