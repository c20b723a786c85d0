package app.ads.render;

/** A mediation ad's adapter, adapter config and listener. */
public class AdHolder {
    public Object adapter;
    public Object config;
    public Object listener;
}
