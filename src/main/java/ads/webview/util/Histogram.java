/*
 * Counts values into fixed buckets built by HistogramBuilder, whose sorted parallel lists become
 * parallel arrays here. record adds a value to every bucket whose half-open range holds it.
 * getBuckets reports each bucket with its count and its share of all recorded values.
 */
package ads.webview.util;

import java.util.ArrayList;
import java.util.List;

public final class Histogram {
   public final String[] names;
   public final double[] maxBounds;
   public final double[] minBounds;
   public final int[] counts;
   public int total;

   public Histogram(HistogramBuilder builder) {
      int count = HistogramBuilder.getMaxs(builder).size();
      this.names = (String[])HistogramBuilder.getNames(builder).toArray(new String[count]);
      this.maxBounds = toDoubleArray(HistogramBuilder.getMaxs(builder));
      this.minBounds = toDoubleArray(HistogramBuilder.getMins(builder));
      this.counts = new int[count];
      this.total = 0;
   }

   public static double[] toDoubleArray(List<Double> list) {
      double[] array = new double[list.size()];

      for(int i = 0; i < array.length; ++i) {
         array[i] = (Double)list.get(i);
      }

      return array;
   }

   // Buckets are sorted by lower bound, so the scan stops once the value lies below one.
   public final void record(double value) {
      // The total counts every value, even one that no bucket holds, so the shares can add up to
      // less than one.
      ++this.total;

      for(int i = 0; i < this.minBounds.length; ++i) {
         if (this.minBounds[i] <= value && value < this.maxBounds[i]) {
            ++this.counts[i];
         }

         // Example with buckets [0,10), [5,15), [20,30): the value 7 counts in the first two, then
         // the scan stops at the third because 7 < 20.
         if (value < this.minBounds[i]) {
            break;
         }
      }

   }

   public final List<Bucket> getBuckets() {
      List<Bucket> buckets = new ArrayList<>(this.names.length);

      for(int i = 0; i < this.names.length; ++i) {
         // With no values recorded, 0.0 / 0.0 makes every percent NaN.
         buckets.add(new Bucket(this.names[i], this.minBounds[i], this.maxBounds[i], (double)this.counts[i] / (double)this.total, this.counts[i]));
      }

      return buckets;
   }

   public Histogram(HistogramBuilder builder, SyntheticAccess access) {
      this(builder);
   }
}
