package app.ads.render;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The remote side that shows a native ad in a registered container view.
 */
public interface NativeAdDelegate {
    void setNativeAd(IObjectWrapper nativeAd) throws RemoteException;
}
