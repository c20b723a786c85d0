/*
 * Message with a version number and a repeated list of EventPayload entries, with a default
 * instance registered when the class loads. Fields are reached only through the layout that
 * dispatch returns. The version starts at 1 rather than 0, so a fresh or default instance reports
 * 1.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzdn;

public final class ResponseConfig extends GeneratedMessage<ResponseConfig, ResponseConfigBuilder> implements MessageOrBuilder {

    private final static ResponseConfig DEFAULT_INSTANCE;

    private int bitField0;
    /**
     * Starts at 1, so a message whose version was never set still reads as 1.
     */
    private int version_ = 1;
    private ProtoList<EventPayload> entries_ = GeneratedMessage.emptyProtobufList();

    static {
        ResponseConfig instance = new ResponseConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ResponseConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Code 1 returns 1 as a byte, 3 the field layout, 4 a new message, 5 a new builder and 6
        // the default instance; anything else returns null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new ResponseConfigBuilder(null);
                }
                return new ResponseConfig();
            }
            // The third entry is the object from zzdn.zzb(), paired with the version field; the
            // last entry gives EventPayload as the element type of the list.
            Object[] messageInfo = {"", "", zzdn.zzb(), "", EventPayload.class};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", messageInfo);
        }
        return (byte) 1;
    }

    public static ResponseConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
