/*
 * Stand-in: Play-services measurement internal class zzaq (event parameters held in a Bundle), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.measurement.internal.standin;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzaq {
    private final Bundle params;

    public zzaq(Bundle params) {
        this.params = params;
    }

    /** The parameters as a map, key to value. */
    public static Map<String, Object> OooOO0o(zzaq eventParams) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (eventParams.params != null) {
            for (String key : eventParams.params.keySet()) {
                map.put(key, eventParams.params.get(key));
            }
        }
        return map;
    }
}
