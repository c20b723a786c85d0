/*
 * Base for components that must be set up exactly once. Construction notifies the RequestHost;
 * initialize runs the subclass hook, notifies the host, then marks the component ready.
 */
package app.cache.tuning;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(RequestHost requestHost) {
        super(requestHost);
        requestHost.onComponentCreated();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean onInitialize();

    /**
     * If onInitialize throws, initialized stays false, so a later call runs the hook again.
     */
    public final void initialize() {
        if (!initialized) {
            onInitialize();
            this.requestHost.onComponentInitialized();
            this.initialized = true;
        } else {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }
}
