package app.ads.render;

import android.os.IInterface;

/** Remote listener of an ad's metadata. */
public interface IAdMetadataListener extends IInterface {
}
