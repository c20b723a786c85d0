/*
 * Each get() call builds a new ContextExecutorComponent from one AppContext and one ExecutorHolder
 * drawn from the two providers, rather than building a SphericalVideoProcessor.
 */
package app.ads.render;

public final class SphericalVideoProcessorFactory implements InstanceFactory {
    public final InstanceProvider<AppContext> firstProvider;
    public final InstanceProvider<ExecutorHolder> secondProvider;

    public SphericalVideoProcessorFactory(InstanceProvider<AppContext> firstProvider, InstanceProvider<ExecutorHolder> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SphericalVideoProcessorFactory create(InstanceProvider<AppContext> firstProvider, InstanceProvider<ExecutorHolder> secondProvider) {
        return new SphericalVideoProcessorFactory(firstProvider, secondProvider);
    }

    @Override
    public Object get() {
        // Each call pulls fresh values from both providers.
        return new ContextExecutorComponent(this.firstProvider.get(), this.secondProvider.get());
    }
}
