package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's lifecycle. */
public interface IAdListener extends IInterface {
}
