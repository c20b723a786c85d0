/*
 * Base for binder stubs of the update-URLs callback; asInterface returns null for a null binder,
 * returns the same-process object when the descriptor query finds one, and otherwise wraps the
 * binder in an UpdateUrlsCallbackProxy.
 */
package app.ads.render;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends AbstractStub implements UpdateUrlsCallback {
    public static UpdateUrlsCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (queryLocalInterface instanceof UpdateUrlsCallback) {
            return (UpdateUrlsCallback) queryLocalInterface;
        }
        return new UpdateUrlsCallbackProxy(binder);
    }

    protected UpdateUrlsCallbackStub() {
        super(null);
    }
}
