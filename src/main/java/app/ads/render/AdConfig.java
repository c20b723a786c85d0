package app.ads.render;

import java.util.List;
import org.json.JSONObject;

/** One ad of an ad response: its ids, adapter, markup and settings. */
public class AdConfig {
    public String adId;
    public String adapterName;
    public String adMarkup;
    public JSONObject extras = new JSONObject();
    public JSONObject rendererConfig = new JSONObject();
    public List<String> formats;
    public int renderOption;
    public boolean enabled;
    public boolean muted;
    public boolean autoRefresh;
}
