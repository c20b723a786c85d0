package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's app events. */
public interface IAppEventListener extends IInterface {
}
