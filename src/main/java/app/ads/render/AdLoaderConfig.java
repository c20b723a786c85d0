/*
 * Groups a load's listeners into eight kinds, each entry pairing a listener with the executor it
 * is to run on. AdLoaderConfigBuilder collects entries through one add method per kind, and each
 * add returns the builder so calls chain. build hands the builder to the config constructor, which
 * exposes the eight lists read-only.
 */
package app.ads.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** The listeners of a load by kind, each with the executor it is called on. */
public class AdLoaderConfig {
    public final List<ListenerWithExecutor<Object>> loadListeners;
    public final List<ListenerWithExecutor<Object>> failureListeners;
    public final List<ListenerWithExecutor<Object>> appEventListeners;
    public final List<ListenerWithExecutor<Object>> clickListeners;
    public final List<ListenerWithExecutor<Object>> impressionListeners;
    public final List<ListenerWithExecutor<Object>> openListeners;
    public final List<ListenerWithExecutor<Object>> closeListeners;
    public final List<ListenerWithExecutor<Object>> leaveListeners;

    /**
     * unmodifiableList wraps the builder's lists rather than copying them. Listeners added to the
     * builder after build therefore still show up in this config, and every config built from one
     * builder shares the same lists.
     */
    AdLoaderConfig(AdLoaderConfigBuilder builder) {
        loadListeners = Collections.unmodifiableList(builder.load);
        failureListeners = Collections.unmodifiableList(builder.failure);
        appEventListeners = Collections.unmodifiableList(builder.appEvent);
        clickListeners = Collections.unmodifiableList(builder.click);
        impressionListeners = Collections.unmodifiableList(builder.impression);
        openListeners = Collections.unmodifiableList(builder.open);
        closeListeners = Collections.unmodifiableList(builder.close);
        leaveListeners = Collections.unmodifiableList(builder.leave);
    }

    /** Collects the listeners. */
    public static class AdLoaderConfigBuilder {
        /**
         * These are package-private so the config constructor can read them. A listener added
         * twice is held twice, in the order it was added.
         */
        final List<ListenerWithExecutor<Object>> load = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> failure = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> appEvent = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> click = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> impression = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> open = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> close = new ArrayList<>();
        final List<ListenerWithExecutor<Object>> leave = new ArrayList<>();

        /**
         * The listener is typed Object, so nothing here checks that it fits the kind it is added
         * under.
         */
        public AdLoaderConfigBuilder addLoadListener(Object listener, Executor executor) {
            load.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addFailureListener(Object listener, Executor executor) {
            failure.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addAppEventListener(Object listener, Executor executor) {
            appEvent.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addClickListener(Object listener, Executor executor) {
            click.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addImpressionListener(Object listener, Executor executor) {
            impression.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addOpenListener(Object listener, Executor executor) {
            open.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addCloseListener(Object listener, Executor executor) {
            close.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        public AdLoaderConfigBuilder addLeaveListener(Object listener, Executor executor) {
            leave.add(new ListenerWithExecutor<>(listener, executor));
            return this;
        }

        /**
         * Each call makes a new config over the same lists, not a snapshot of them.
         */
        public AdLoaderConfig build() {
            return new AdLoaderConfig(this);
        }
    }
}
