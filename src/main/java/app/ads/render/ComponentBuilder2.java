/*
 * Builds an AdsComponent from an AppComponent4, a Context and an optional ad unit id. setContext
 * and setAdUnitId store their values and return the builder for chaining, and build creates an
 * AdsServiceComponent.
 */
package app.ads.render;

import android.content.Context;

public final class ComponentBuilder2 implements AdsComponentBuilder {
    public final AppComponent4 component;
    public Context context;
    public String adUnitId;

    @Override
    public final AdsComponentBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    @Override
    public final AdsComponent build() {
        // build fails unless setContext has run first, while adUnitId may still be null.
        Checks.checkBuilderRequirement(this.context, Context.class);
        return new AdsServiceComponent(this.component, this.context, this.adUnitId, null);
    }

    @Override
    public final AdsComponentBuilder setContext(Context context) {
        Checks.checkNotNull(context);
        this.context = context;
        return this;
    }

    public ComponentBuilder2(AppComponent4 component) {
        this.component = component;
    }

    public ComponentBuilder2(AppComponent4 component, AccessMarker marker) {
        this(component);
    }
}
