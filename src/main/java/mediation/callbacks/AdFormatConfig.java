/*
 * Its constructor takes an AdFormat and a Bundle but keeps neither, so instances hold no state.
 */
package mediation.callbacks;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public class AdFormatConfig {

  public AdFormatConfig(AdFormat adFormat ,Bundle bundle){

  }
}
