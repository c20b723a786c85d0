/*
 * Pairs an Android context with its BcService as two final fields, with no logic of its own.
 */
package app.ads.render;

import android.content.Context;

/** A context with its BcService. */
public class ContextWithBc {
    public final Context context;
    public final BcService service;

    public ContextWithBc(Context context, BcService service) {
        this.context = context;
        this.service = service;
    }
}
