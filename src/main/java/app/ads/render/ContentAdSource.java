/*
 * Declares what a renderer can read from a content ad. It has a logo and advertiser where the
 * app-install source has icon, store, price and rating. Any getter may throw RemoteException.
 */
package app.ads.render;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import java.util.List;

/** The mapper of a content native ad; each getter may cross a binder. */
public interface ContentAdSource {
    VideoController getVideoController() throws RemoteException;

    ImageData getMainImage() throws RemoteException;

    IObjectWrapper getPrimaryView() throws RemoteException;

    String getHeadline() throws RemoteException;

    List<?> getImages() throws RemoteException;

    String getBody() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getCallToAction() throws RemoteException;

    IObjectWrapper getAdChoicesView() throws RemoteException;

    IObjectWrapper getAdViewHandler() throws RemoteException;

    /**
     * The logo is an ImageHolder, unlike the main image, which is ImageData.
     */
    ImageHolder getLogoImage() throws RemoteException;

    String getAdvertiser() throws RemoteException;
}
