/*
 * Collects named buckets into three parallel lists kept sorted, then hands them to a new
 * Histogram. The static getters let Histogram read the lists directly.
 */
package ads.webview.util;

import java.util.ArrayList;
import java.util.List;

public final class HistogramBuilder {
   public final List<String> names = new ArrayList<>();
   public final List<Double> maxs = new ArrayList<>();
   public final List<Double> mins = new ArrayList<>();

   public static List getNames(HistogramBuilder builder) {
      return builder.names;
   }

   public static List getMaxs(HistogramBuilder builder) {
      return builder.maxs;
   }

   public static List getMins(HistogramBuilder builder) {
      return builder.mins;
   }

   // Keeps buckets ordered by lower bound, then by upper bound.
   public final HistogramBuilder addBucket(String name, double min, double max) {
      int index;
      for(index = 0; index < this.names.size(); ++index) {
         double otherMin = (Double)this.mins.get(index);
         double otherMax = (Double)this.maxs.get(index);
         // Stops at the first bucket the new one sorts before, so buckets with equal bounds go
         // after existing ones. Example: with (0,10) and (5,15), adding (5,12) lands at index 1.
         if (min < otherMin || otherMin == min && max < otherMax) {
            break;
         }
      }

      // All three lists get the same index, so they stay aligned.
      this.names.add(index, name);
      this.mins.add(index, min);
      this.maxs.add(index, max);
      return this;
   }

   public final Histogram build() {
      return new Histogram(this, null);
   }
}
