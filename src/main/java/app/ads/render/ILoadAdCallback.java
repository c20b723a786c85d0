package app.ads.render;

import android.os.IInterface;

/** Remote callback of one load. */
public interface ILoadAdCallback extends IInterface {
}
