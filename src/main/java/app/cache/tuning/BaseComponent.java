/*
 * Keeps the RequestHost a component works with, and hands that host's root to DeepLinkComponent
 * during construction.
 */
package app.cache.tuning;

import com.google.android.gms.common.internal.Preconditions;

public class BaseComponent extends DeepLinkComponent implements Dependencies {
    public final RequestHost requestHost;

    public BaseComponent(RequestHost requestHost) {
        super(requestHost.getRoot());
        Preconditions.checkNotNull(requestHost);
        this.requestHost = requestHost;
    }
}
