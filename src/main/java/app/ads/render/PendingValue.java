package app.ads.render;

/** A value set after it is handed out. */
public class PendingValue<T> {
    private volatile T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
