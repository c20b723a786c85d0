package app.ads.render;

import android.os.IInterface;

/** Remote callback for updated URLs. */
public interface UpdateUrlsCallback extends IInterface {
}
