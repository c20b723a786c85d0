package app.ads.render;

import android.content.Context;

/** The context and session of a load, and the listeners its events go to. */
public class AdRequestConfig {
    private static final AdRequestConfig DEFAULT = new AdRequestConfig(null, null);

    public final Context context;
    public final SessionManager session;
    public Object eventListener;
    public Object stateListener;

    public AdRequestConfig(Context context, SessionManager session) {
        this.context = context;
        this.session = session;
    }

    public static AdRequestConfig getDefaultInstance() {
        return DEFAULT;
    }

    public void setEventListener(Object eventListener) {
        this.eventListener = eventListener;
    }

    public void setStateListener(Object stateListener) {
        this.stateListener = stateListener;
    }

    /** Builds an AdRequestConfig. */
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

        public AdRequestConfig build() {
            return new AdRequestConfig(context, session);
        }
    }
}
