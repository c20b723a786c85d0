package app.ads.render;

import android.view.ViewGroup;

/** Holds the container an ad is placed in. */
public class AdContainerWrapper {
    public final ViewGroup container;

    public AdContainerWrapper(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
