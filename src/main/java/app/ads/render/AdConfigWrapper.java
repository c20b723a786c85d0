/*
 * Exposes the enabled, muted and auto-refresh flags of a wrapped AdConfig through getters, while
 * the config reference stays public and final for direct access.
 */
package app.ads.render;

import org.json.JSONObject;

/**
 * Thin wrapper for {@link AdConfig} to provide read-only access.
 */
public class AdConfigWrapper {

    public final AdConfig config;

    public AdConfigWrapper(AdConfig config) {
        this.config = config;
    }

    public boolean isEnabled() {
        return config.enabled;
    }

    public boolean isMuted() {
        return config.muted;
    }

    public boolean isAutoRefresh() {
        return config.autoRefresh;
    }

    public boolean isRewarded() {
        return false;
    }

    public JSONObject getExtras() {
        return null;
    }
}
