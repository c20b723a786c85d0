/*
 * Parses a rendered ad string plus extra JSON into a ParsedAd that holds the payload, a fresh
 * empty AdInfo and the original string.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzdnt;

import org.json.JSONObject;

public final class SlotAdParser implements ResponseParser<AdPayload, AdInfo> {
  public final AdPayloadFactory adFactory;

  public SlotAdParser(AdPayloadFactory adFactory) {
    this.adFactory = adFactory;
  }

  @Override
  public final ParsedAd<AdPayload, AdInfo>
  parse(String renderedAd, JSONObject additionalData)
      throws zzdnt {
    AdPayload ad = adFactory.createPayload(renderedAd, additionalData);
    if (ad == null) {
      // A null payload from the factory yields a null result rather than an exception, so callers
      // must check for null.
      return null;
    }

    final AdInfo coreAdInfo = new AdInfo();

    return new ParsedAd<>(ad, coreAdInfo, renderedAd);
  }
}
