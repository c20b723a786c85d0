/*
 * Deprecated callback that receives an AdListenerStub once content has loaded.
 */
package ads.nativead.listener;

@Deprecated
public interface OnContentLoadedListener {
    void onContentLoaded(AdListenerStub adListener);
}
