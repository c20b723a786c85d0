package mediation.callbacks;

import android.os.Bundle;

public interface LifecycleListener {
  final class LifecycleCapabilities {
    public int capabilities;

    /**
     * This builds a new Bundle on every call. Later changes to capabilities do not alter a bundle
     * already returned.
     */
    public final Bundle toBundle() {
      final Bundle bundle = new Bundle();
      bundle.putInt("capabilities", this.capabilities);
      return bundle;
    }

    // The argument is ignored; the capability value is always set to 1.
    public final LifecycleCapabilities addCapability(int capability) {
      this.capabilities = 1;
      return this;
    }
  }


  void onDestroy();


  void onPause();

  void onResume();
}
