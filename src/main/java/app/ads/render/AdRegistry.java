/*
 * Keeps a registry of ad entries keyed by ad id, with a parallel list in insertion order. addAd
 * creates an entry from an AdConfig, updateEntry later records a duration and an error on that
 * entry, and createWebRequest builds a WebRequest from the first AdConfig given to updateEntry for
 * a registered id. Both collections are synchronized wrappers, and addAd writes to both together
 * so they stay in step.
 */
package app.ads.render;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzvg;
import com.google.android.gms.internal.ads.zzvw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class AdRegistry {
    public final Map<String, zzvw> adsById = Collections.synchronizedMap(new HashMap());
    public final List<zzvw> adList = Collections.synchronizedList(new ArrayList());
    public AdConfig firstRequest = null;

    public final void updateEntry(AdConfig adConfig, long duration, @Nullable zzvg error) {
        if (!this.adsById.containsKey(adConfig.adId)) {
            return;
        }
        // Only the first update for a registered id is kept here; if no such update has happened,
        // createWebRequest passes null.
        if (this.firstRequest == null) {
            this.firstRequest = adConfig;
        }
        zzvw entry = (zzvw) this.adsById.get(adConfig.adId);
        entry.oOOO00OO = duration;
        entry.OOOO0o = error;
    }

    public final WebRequest createWebRequest() {
        return new WebRequest(this.firstRequest, "", this);
    }

    public final void addAd(AdConfig adConfig) {
        if (!this.adsById.containsKey(adConfig.adId)) {
            Bundle networkExtras = new Bundle();
            // Each extra is copied as a string, and a key whose value getString rejects is left
            // out of the bundle.
            Iterator<String> keys = adConfig.extras.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    networkExtras.putString(key, adConfig.extras.getString(key));
                } catch (JSONException e) {
                }
            }
            zzvw adResponse = new zzvw(adConfig.adapterName, 0, null, networkExtras);
            this.adList.add(adResponse);
            this.adsById.put(adConfig.adId, adResponse);
        }
    }

    /**
     * Returns the live synchronized list, not a copy, so iterating it needs a lock on the list.
     */
    public final List<zzvw> getAds() {
        return this.adList;
    }
}
