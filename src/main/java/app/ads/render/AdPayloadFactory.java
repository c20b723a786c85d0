package app.ads.render;

import org.json.JSONObject;

/** Makes the payload of a rendered ad; null when it cannot. */
public interface AdPayloadFactory {
    AdPayload createPayload(String renderedAd, JSONObject additionalData);
}
