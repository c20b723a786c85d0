package app.ads.render;

import com.google.android.gms.internal.ads.zzdnt;
import org.json.JSONObject;

/** Parses an ad from rendered markup. */
public interface ResponseParser<A, I> {
    ParsedAd<A, I> parse(String renderedAd, JSONObject additionalData) throws zzdnt;
}
