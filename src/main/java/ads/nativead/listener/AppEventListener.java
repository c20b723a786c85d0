/*
 * Deprecated callback that receives an app event's name and info strings.
 */
package ads.nativead.listener;

@Deprecated
public interface AppEventListener {

  void onAppEvent(String name, String info);
}
