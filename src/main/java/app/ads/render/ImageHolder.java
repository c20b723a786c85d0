package app.ads.render;

import android.os.IInterface;

/** A native ad's image as its remote interface. */
public interface ImageHolder extends IInterface {
}
