// Stand-in for an unknown outside SDK the app starts (app.service.module.client.sdk): plain,
// it keeps the callback it is given and sends it no events.
package app.service.module.client.sdk;

import android.content.Context;

import app.service.module.client.sdk.event.EventCallback;

public final class Sdk {
    private static EventCallback callback;

    private Sdk() {
    }

    public static void init(Context context, EventCallback eventCallback) {
        callback = eventCallback;
    }
}
