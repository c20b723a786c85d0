/*
 * Gathers the configuration an ad rendering component needs and assembles it into an
 * AdComponentImpl. Callers chain the with-methods, each of which stores a value and returns this,
 * and then call build. Build requires the loader config and the request config. The clock, request
 * params and executor may stay null and are passed through unchanged. Each build creates fresh
 * listener, executor, request, signal and timing modules, so two builds never share module
 * instances.
 */
package app.ads.render;

public final class AdComponentBuilder implements RenderComponentBuilder {
    public final AppComponent4 appComponent;
    public AdLoaderConfig adLoaderConfig;
    public AdRequestConfig adRequestConfig;
    public AdRequestParams adRequestParams;
    public ClockSource clockSource;
    public TaskExecutor taskExecutor;

    public AdComponentBuilder(AppComponent4 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    @Deprecated
    public final RenderComponentBuilder withOptions(ComponentOptions options) {
        // The options are null-checked but never stored, so they do not reach build.
        Checks.checkNotNull(options);
        return this;
    }

    @Override
    public final RenderComponentBuilder withConfig(AdLoaderConfig adLoaderConfig) {
        Checks.checkNotNull(adLoaderConfig);
        this.adLoaderConfig = adLoaderConfig;
        return this;
    }

    @Override
    public final RenderComponentBuilder withHandler(AdRequestConfig adRequestConfig) {
        Checks.checkNotNull(adRequestConfig);
        this.adRequestConfig = adRequestConfig;
        return this;
    }

    @Override
    public final BaseComponentBuilder withClock(ClockSource clockSource) {
        this.clockSource = clockSource;
        return this;
    }

    @Override
    public final Object build() {
        // Both required configs are checked before any module is created, so a builder missing
        // either one produces no component.
        Checks.checkBuilderRequirement(this.adLoaderConfig, AdLoaderConfig.class);
        Checks.checkBuilderRequirement(this.adRequestConfig, AdRequestConfig.class);
        return new AdComponentImpl(this.appComponent, new ListenerModule(), new ExecutorModule(), new RequestModule(), new SignalModule(), this.adLoaderConfig, this.adRequestConfig, new TimingModule(), this.adRequestParams, this.clockSource, this.taskExecutor, null);
    }

    @Override
    public final BaseComponentBuilder withTimeSource(AdRequestParams adRequestParams) {
        this.adRequestParams = adRequestParams;
        return this;
    }

    @Override
    public final BaseComponentBuilder withTaskExecutor(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        return this;
    }

    /**
     * The access argument is ignored, and this delegates to the single-argument constructor.
     */
    public AdComponentBuilder(AppComponent4 appComponent, BuilderAccess access) {
        this(appComponent);
    }
}
