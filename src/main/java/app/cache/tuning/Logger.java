/*
 * Wraps android.util.Log in four channels, each fixed to one priority and built once for the tag.
 * The getters are aliases that hand out the same channel objects: getInfo and getChannel both
 * write at INFO, and getCrashReporter writes at ERROR.
 */
package app.cache.tuning;

import android.util.Log;

/** Measurement log: one channel per level, each writing to logcat under the tag. */
public final class Logger {
    public final Channel verbose;
    public final Channel info;
    public final Channel warning;
    public final Channel error;

    public Logger(String tag) {
        verbose = new Channel(tag, Log.VERBOSE);
        info = new Channel(tag, Log.INFO);
        warning = new Channel(tag, Log.WARN);
        error = new Channel(tag, Log.ERROR);
    }

    public Channel verbose() { return verbose; }

    public Channel info() { return info; }

    public Channel getInfo() { return info; }

    public Channel getChannel() { return info; }

    public Channel getWarning() { return warning; }

    public Channel error() { return error; }

    public Channel getError() { return error; }

    public Channel getCrashReporter() { return error; }

    public static final class Channel {
        private final String tag;
        private final int priority;

        Channel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        /**
         * String concatenation turns a null value into the text null, so log("x", null) writes "x:
         * null".
         */
        public void log(String message, Object value) {
            Log.println(priority, tag, message + ": " + value);
        }

        /** Logs a thread's uncaught exception. */
        public void report(String threadName, Throwable error) {
            // The whole stack trace string is appended, so one call can write a long multi-line
            // entry.
            Log.println(priority, tag, "Uncaught exception in " + threadName + ": " + Log.getStackTraceString(error));
        }
    }
}
