/*
 * Message holding two strings, a referrer URL and a referrer source, each starting empty and with
 * a presence mask in bitField0. No setters are defined here, so values come only through the
 * generic field layout that dispatch supplies. A single default instance is registered when the
 * class loads.
 */
package analytics.events.internal;

public final class ReferrerStrings extends GeneratedMessage<ReferrerStrings, ReferrerStringsBuilder> implements MessageOrBuilder {

    private static final ReferrerStrings DEFAULT_INSTANCE;
    private int bitField0;
    private String referrerUrl = "";
    private String referrerSource = "";

    static {
        ReferrerStrings referrerStrings = new ReferrerStrings();
        DEFAULT_INSTANCE = referrerStrings;
        GeneratedMessage.registerDefaultInstance(ReferrerStrings.class, referrerStrings);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Code 1 returns 1 as a byte, 3 the field layout, 4 a new message, 5 a new builder and 6
        // the default instance; anything else returns null.
        int i2 = method - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new ReferrerStringsBuilder(null);
                }
                return new ReferrerStrings();
            }
            Object[] messageInfo = {"", "", ""};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", messageInfo);
        }
        return (byte) 1;
    }

    public static ReferrerStrings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getReferrerSource() {
        return referrerSource;
    }

    public final String getReferrerUrl() {
        return referrerUrl;
    }
}
