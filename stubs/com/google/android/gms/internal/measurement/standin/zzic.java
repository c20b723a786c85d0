/*
 * Stand-in: Play-services measurement internal class zzic (invalid-protocol-buffer exception), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.internal.measurement.standin;

import java.io.IOException;

public class zzic extends IOException {
    public zzic(String message) {
        super(message);
    }
}
