/*
 * Abstract contract an ad overlay implements to follow the activity that hosts it: the lifecycle
 * callbacks, back presses, activity results, saved state and a click handler. Every method may
 * throw RemoteException, so a caller must handle a failing remote side.
 */
package app.ads.render;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * What an ad overlay receives from the activity that hosts it: its lifecycle, back presses,
 * results and the saved state.
 */
public abstract class OverlayCallbackBase {
    public abstract void onUserLeaveHint() throws RemoteException;

    public abstract void onSaveInstanceState(Bundle outState) throws RemoteException;

    public abstract void onRestart() throws RemoteException;

    public abstract void onBackPressed() throws RemoteException;

    /**
     * The click handler arrives wrapped in an IObjectWrapper and has to be unwrapped before use.
     */
    public abstract void setAdClickHandler(IObjectWrapper adClickHandler) throws RemoteException;

    /**
     * Reports whether the overlay deals with back presses; onBackPressed is the separate
     * notification of one.
     */
    public abstract boolean handlesBackPress() throws RemoteException;

    public abstract void onCreate(Bundle savedInstanceState) throws RemoteException;

    public abstract void onAttachedToWindow() throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;
}
