package app.ads.render;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;

/** Looks the URLs up with SafeBrowsing: each URL to its JSON answer (with "matches" when a threat was found). */
public interface ResourceFetcher {
    ListenableFuture<Map<String, String>> fetch(Context context, Set<String> urls);
}
