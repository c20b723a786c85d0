package app.cache.tuning;

import com.google.android.gms.common.internal.Preconditions;

public class BaseComponent extends DeepLinkComponent implements Dependencies {
    public final RequestHost host2;

    public BaseComponent(RequestHost requestHost2) {
        super(requestHost2.getRoot());
        // Runs after super(), so a null host has already failed at getRoot().
        Preconditions.checkNotNull(requestHost2);
        this.host2 = requestHost2;
    }
}
