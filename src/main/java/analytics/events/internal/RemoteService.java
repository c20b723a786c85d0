/*
 * Binder interface of the measurement service that the client's tasks call. Calls taking a
 * timestamp mostly receive the creating task's time. Calls taking a ResultHolder return their
 * answer through it rather than as a return value, and the caller waits for it a bounded time.
 * Android objects such as the Context and Activity travel as IObjectWrapper.
 */
package analytics.events.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement service the client's tasks call (the dynamite module's AppMeasurementDynamiteService). */
public interface RemoteService extends IInterface {
    /**
     * InitializeTask passes a copy of its params with origin and google_app_id added.
     */
    void initialize(IObjectWrapper context, Bundle params, long timestamp) throws RemoteException;

    /**
     * LogEventTask passes its own eventTime here when one was given.
     */
    void logEvent(String origin, String name, Bundle params, boolean event, boolean append, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, IObjectWrapper value, boolean includeInternal, long timestamp) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    void setDefaultEventParameters(Bundle params) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    void setDataCollectionEnabled(boolean enabled) throws RemoteException;

    void setMinimumSessionDuration(String origin, long timestamp) throws RemoteException;

    void logHealthData(int priority, String message, IObjectWrapper p1, IObjectWrapper p2, IObjectWrapper p3) throws RemoteException;

    void onActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException;

    void getAppInstanceId(ResultHolder result) throws RemoteException;

    void getCachedAppInstanceId(ResultHolder result) throws RemoteException;

    void getGmpAppId(ResultHolder result) throws RemoteException;

    void getCurrentScreenName(ResultHolder result) throws RemoteException;

    void generateEventId(ResultHolder result) throws RemoteException;

    void getUserProperties(String origin, String name, boolean includeInternal, ResultHolder result) throws RemoteException;

    void getConditionalUserProperties(String origin, String prefix, ResultHolder result) throws RemoteException;

    void getMaxUserProperties(String origin, ResultHolder result) throws RemoteException;

    /**
     * GetEventParametersTask is the caller, passing its params Bundle.
     */
    void performAction(Bundle params, ResultHolder result, long timestamp) throws RemoteException;
}
