package app.ads.render;

import android.os.IInterface;

/** Remote controller of an ad's video. */
public interface VideoController extends IInterface {
}
