package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's clicks. */
public interface IAdClickListener extends IInterface {
}
