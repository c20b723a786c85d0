/*
 * Mutable holder for interstitial display state that starts not ready, not shown, with a zero
 * timestamp and no pending item.
 */
package app.ads.render;

public final class InterstitialState {
    public PendingItem pendingValue;
    public long timestamp;
    public String pendingId;
    public boolean shownFlag;
    public boolean readyFlag;

    public InterstitialState(){
        this.readyFlag = false;
        this.shownFlag = false;
        this.timestamp = 0L;
        this.pendingValue = null;
    }
}
