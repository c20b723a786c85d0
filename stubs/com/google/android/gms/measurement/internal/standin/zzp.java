/*
 * Stand-in: Play-services measurement internal class zzp (the app metadata sent along with each service call), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.measurement.internal.standin;

public final class zzp {
}
