/*
 * Defers setting one user property: run hands origin, name, value and timestamp to
 * setUserPropertyInternal on the stored target. value is held as a plain Object and passed on
 * without any conversion or type check here.
 */
package app.cache.tuning;

public final class UserPropertyTask implements Runnable {
    public final AppMeasurementImpl target;
    public final String name;
    public final String origin;
    public final Object value;
    public final long timestamp;


    public UserPropertyTask(AppMeasurementImpl target, String origin, String name, Object value, long timestamp) {
        this.target = target;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    public final void run() {
        // Order matters here: origin goes first, and name goes second.
        target.setUserPropertyInternal(origin, name, value, timestamp);
    }

}
