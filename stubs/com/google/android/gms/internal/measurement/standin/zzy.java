/*
 * Stand-in: Play-services measurement internal class zzy (app configuration handed to the measurement client), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.internal.measurement.standin;

import android.os.Bundle;

public final class zzy {
    /** app id */
    public String oOOO0O0O;
    /** app name */
    public String oOOO0O00;
    /** app instance id */
    public String OOOO0O0;
    /** install source */
    public String oOOO0Oo0;
    /** data collection enabled */
    public boolean OOOO0o;
    /** config version */
    public long oOOO00OO;
    /** extras */
    public Bundle Oooo0Oo;
}
