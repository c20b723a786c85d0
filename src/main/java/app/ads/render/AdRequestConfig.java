/*
 * Holds a load's context, session and listeners, and also serves as a lite message type.
 * dynamicMethod answers the message runtime with a fresh instance, a new Builder or the shared
 * default. AdRequestConfigBuilder is the route used for loads.
 */
package app.ads.render;

import android.content.Context;

/** The context and session of a load, and the listeners its events go to; also a config message part. */
public class AdRequestConfig extends LiteMessage<AdRequestConfig, AdRequestConfig.Builder> {
    /**
     * One instance is returned by getDefaultInstance and by GET_DEFAULT_INSTANCE, and every
     * Builder starts from it.
     */
    private static final AdRequestConfig DEFAULT = new AdRequestConfig();

    public Context context;
    public SessionManager session;
    public Object eventListener;
    public Object stateListener;

    public static AdRequestConfig getDefaultInstance() {
        return DEFAULT;
    }

    public void setEventListener(Object eventListener) {
        this.eventListener = eventListener;
    }

    public void setStateListener(Object stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRequestConfig();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT;
            default:
                // Any other method code yields null.
                return null;
        }
    }

    /** Builds an AdRequestConfig message. */
    public static final class Builder extends LiteMessage.LiteBuilder<AdRequestConfig, Builder> {
        public Builder() {
            super(DEFAULT);
        }
    }

    /** Builds an AdRequestConfig for a load. */
    public static class AdRequestConfigBuilder {
        private Context context;
        private SessionManager session;

        public AdRequestConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdRequestConfigBuilder setSession(SessionManager session) {
            this.session = session;
            return this;
        }

        /**
         * Only context and session are copied, so eventListener and stateListener stay null until
         * their setters are called.
         */
        public AdRequestConfig build() {
            AdRequestConfig config = new AdRequestConfig();
            config.context = context;
            config.session = session;
            return config;
        }
    }
}
