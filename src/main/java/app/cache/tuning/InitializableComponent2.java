/*
 * Adds a one-time initialization flag to a host-backed component, which registers itself with its
 * host when constructed.
 */
package app.cache.tuning;

public abstract class InitializableComponent2 extends DeepLinkComponent {
    public boolean initialized;

    public abstract boolean isReadyToInitialize();

    public void onInitialize() {
    }

    public InitializableComponent2(Assertions host) {
        super(host);
        host.registerComponent();
    }

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set and the host notified only when isReadyToInitialize returns false; when
        // it returns true nothing changes, so the call can be repeated.
        if (!isReadyToInitialize()) {
            this.host.onComponentInitialized();
            this.initialized = true;
        }
    }

    public final void forceInitialize() {
        if (!this.initialized) {
            // The hook runs before the host is told and the flag is set, so isInitialized() is
            // still false inside onInitialize.
            onInitialize();
            this.host.onComponentInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
