package app.ads.render;

import mediation.callbacks.LifecycleListener;

public final class LifecycleForwarder implements LifecycleListener {
  public final ViewFactory owner;

  public LifecycleForwarder(ViewFactory owner) {
    this.owner = owner;
  }

  /**
   * The activity is looked up from the owner on each call, not cached.
   */
  @Override
  public final void onPause() {
    ViewFactory.getActivity(owner).onPause();
  }

  @Override
  public final void onResume() {
    ViewFactory.getActivity(owner).onResume();
  }

  /** Only pause and resume are forwarded; the owner's activity ends on its own. */
  @Override
  public final void onDestroy() {
  }
}
