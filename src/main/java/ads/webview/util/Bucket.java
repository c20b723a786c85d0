/*
 * Immutable value holding one histogram bucket: its name, lower and upper bounds, the share of
 * recorded values it got, and their count. Histogram.getBuckets builds one per bucket, and
 * equality, hashing and the text form all cover the same five fields.
 */
package ads.webview.util;

import com.google.android.gms.common.internal.Objects;

public final class Bucket {
   public final String name;
   public final double minBound;
   public final double maxBound;
   public final double percent;
   public final int count;

   public Bucket(String name, double min, double max, double percent, int count) {
      this.name = name;
      this.minBound = min;
      this.maxBound = max;
      this.percent = percent;
      this.count = count;
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof Bucket)) {
         return false;
      } else {
         Bucket bucket = (Bucket)o;
         // Bounds are compared with ==, while percent uses Double.compare, so two NaN percents
         // count as equal and 0.0 differs from -0.0.
         return Objects.equal(this.name, bucket.name) && this.minBound == bucket.minBound && this.maxBound == bucket.maxBound && this.count == bucket.count && Double.compare(this.percent, bucket.percent) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hashCode(this.name, this.maxBound, this.minBound, this.percent, this.count);
   }

   @Override
   public final String toString() {
      Objects.ToStringHelper helper = Objects.toStringHelper(this);
      helper.add("name", this.name);
      helper.add("minBound", this.minBound);
      helper.add("maxBound", this.maxBound);
      helper.add("percent", this.percent);
      helper.add("count", this.count);
      return helper.toString();
   }
}
