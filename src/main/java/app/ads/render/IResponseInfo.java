package app.ads.render;

import android.os.IInterface;

/** Remote information on the response an ad came from. */
public interface IResponseInfo extends IInterface {
}
