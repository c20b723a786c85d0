/*
 * Generic callback whose single member is a deprecated onFailure taking a message string.
 */
package mediation.callbacks;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdCallback<MediationAdT, MediationAdCallbackT> {

  @Deprecated
  void onFailure(String message);
}
