package app.cache.tuning;

public final class MessageFormatter {
    private MessageFormatter() {}

    /** The app id as it goes into a log line. */
    public static String formatAppId(String appId) {
        return appId == null ? "null" : "'" + appId + "'";
    }
}
