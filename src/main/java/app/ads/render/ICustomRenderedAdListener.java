package app.ads.render;

import android.os.IInterface;

/** Remote listener of custom-rendered ads. */
public interface ICustomRenderedAdListener extends IInterface {
}
