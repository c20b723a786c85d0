/*
 * Declares the measurement operations callers use. These include logging events, setting the user
 * id, user properties and default event parameters, and removing user data. They also include
 * reading the app instance id, GMP app id, current screen and time, and querying user properties
 * and conditional user properties.
 */
package app.cache.tuning;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
    List<Bundle> getConditionalUserProperties(String origin, String namePrefix);

    String getAppInstanceId();

    int getMaxUserProperties(String origin);

    Map<String, Object> getUserProperties(String origin, String callingPackage, boolean includeAll);

    void setUserId(String userId);

    long getCurrentTimeMillis();

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle event);

    void setDefaultEventParameters(Bundle bundle);

    void setUserProperty(String origin, String name, Bundle event);

    void removeUserData(String name);

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
