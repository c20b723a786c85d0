/*
 * Single-method callback that receives a boolean named enabled for immersive mode.
 */
package mediation.callbacks;

public interface ImmersiveModeListener {


  void onImmersiveModeUpdated(
      boolean enabled
  );
}
