/*
 * Stand-in: Play-services basement's certificate-check request parcel (String, IBinder, boolean, boolean), under the
 * obfuscated name zzj the first commit uses. Basement's own zzj is another, package-private class and its 4-field
 * parcel (zzs) has a package-private constructor, so this lives in the .standin package. Only the members the callers use.
 */
package com.google.android.gms.common.standin;

import android.os.IBinder;

public final class zzj {
    public final String callingPackage;
    public final IBinder certificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public zzj(String callingPackage, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
