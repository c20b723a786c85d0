/*
 * Stand-in: Play-services measurement's AppMeasurementDynamiteService, with the obfuscated field oOOO00O0_4 (the
 * measurement root) the first commit reads. The served 21.3.0 class keeps that field package-private under another
 * name, so this lives in the .standin package. Only the members the callers use.
 */
package com.google.android.gms.measurement.internal.standin;

import app.cache.tuning.Assertions;

public class AppMeasurementDynamiteService {
    public Assertions oOOO00O0_4;
}
