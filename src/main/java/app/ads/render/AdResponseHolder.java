/*
 * Pairs a response JSON object with its SignalsHolder in one holder whose public final fields are
 * also returned unchanged by the two getters.
 */
package app.ads.render;

import org.json.JSONObject;

public final class AdResponseHolder {

    public final JSONObject responseJson;
    public final SignalsHolder adSignals;

    public AdResponseHolder(JSONObject responseJson, SignalsHolder adSignals) {
        this.responseJson = responseJson;
        this.adSignals = adSignals;
    }

    public final JSONObject getResponseJson() {
        return responseJson;
    }

    public final SignalsHolder getAdSignals() {
        return adSignals;
    }
}
