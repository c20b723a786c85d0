/*
 * Empty deprecated marker interface passed to OnContentLoadedListener.onContentLoaded.
 */
package ads.nativead.listener;

@Deprecated
public interface AdListenerStub {
}
