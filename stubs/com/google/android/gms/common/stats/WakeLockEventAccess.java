/*
 * Stand-in access point: basement's WakeLockEvent constructor is package-private; this class in the same package hands
 * it to the first commit's WakeLockEventCreator.
 */
package com.google.android.gms.common.stats;

import java.util.List;

public final class WakeLockEventAccess {
    private WakeLockEventAccess() {}

    public static WakeLockEvent create(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType,
                                      List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState,
                                      String secondaryWakeLockName, String hostPackage, float beginPowerPercentage,
                                      long timeout, String codePackage, boolean isWakeLockWithNoTimeout) {
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey,
                elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage,
                isWakeLockWithNoTimeout);
    }
}
