package app.cache.tuning;

/** The binding to the measurement service: its client and whether a connection is under way. */
public final class ServiceConnectionHelper {
    public final ServiceManager manager;
    public boolean connecting;

    public ServiceConnectionHelper(ServiceManager manager) {
        this.manager = manager;
    }

    public static void setConnecting(ServiceConnectionHelper helper, boolean connecting) {
        helper.connecting = connecting;
    }
}
