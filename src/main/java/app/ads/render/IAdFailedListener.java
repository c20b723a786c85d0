package app.ads.render;

import android.os.IInterface;

/** Remote listener registered with setAdFailedListener. */
public interface IAdFailedListener extends IInterface {
}
