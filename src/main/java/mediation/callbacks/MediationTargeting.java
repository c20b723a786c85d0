/*
 * Read-only view of request targeting data: keywords, location, child-directed tagging and
 * AdChoices placement. It also has deprecated birthday, gender and family accessors.
 */
package mediation.callbacks;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationTargeting {
  @Deprecated
  Date getBirthday();

  @Deprecated
  int getGender();

  Set<String> getKeywords();

  Location getLocation();

  boolean isTaggedForChildDirectedTreatment();

  @Deprecated
  boolean isDesignedForFamilies();

  int getAdChoicesPlacement();
}
