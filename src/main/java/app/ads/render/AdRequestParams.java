package app.ads.render;

import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvs;

/** An ad request as the renderers get it: its target's request parcel and options. */
public class AdRequestParams {
    public final Target target;

    public AdRequestParams(zzvl request, zzvs options) {
        this.target = new Target(new Settings(request, options));
    }

    /** What the request targets. */
    public static class Target {
        public final Settings settings;

        public Target(Settings settings) {
            this.settings = settings;
        }
    }

    /** The request parcel and the ad size options. */
    public static class Settings {
        public final zzvl request;
        public final zzvs options;

        public Settings(zzvl request, zzvs options) {
            this.request = request;
            this.options = options;
        }
    }
}
