package app.cache.tuning;

public final class UserPropertyTask implements Runnable {
    public final AppMeasurementImpl target;
    public final String key;
    public final String value;
    public final Object downloadName;
    public final long timestamp;


    public UserPropertyTask(AppMeasurementImpl outer, String value, String path, Object downloadName, long timestamp) {
        this.target = outer;
        this.value = value;
        this.key = path;
        this.downloadName = downloadName;
        this.timestamp = timestamp;
    }

    public final void run() {
        // Order matters here: value goes first, and path (stored as key) goes second.
        target.setUserPropertyInternal(value, key, downloadName, timestamp);
    }

}
