/*
 * Checks that Histogram sorts buckets by lower bound and then by upper bound, and shows NaN
 * percentages before anything is recorded. It also checks that each value counts in every bucket
 * whose half-open range holds it.
 */
package ads.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class HistogramTest {

    @Test
    public void bucketsAreOrderedByBoundsAndCountHalfOpenRanges() {
        Histogram histogram = new HistogramBuilder()
                .addBucket("high", 5, 10)
                .addBucket("wide", 0, 5)
                .addBucket("narrow", 0, 3)
                .build();
        assertTrue(Double.isNaN(histogram.getBuckets().get(0).percent));

        // Trace: 1 falls in both narrow and wide, and 4 only in wide. 5 falls only in high because
        // upper bounds are excluded. 20 falls in no bucket but still counts toward the total of 4,
        // so each percent is its count over 4.
        for (double value : new double[] {1, 4, 5, 20}) {
            histogram.record(value);
        }

        List<Bucket> buckets = histogram.getBuckets();
        assertEquals(new Bucket("narrow", 0, 3, 0.25, 1), buckets.get(0));
        assertEquals(new Bucket("wide", 0, 5, 0.5, 2), buckets.get(1));
        assertEquals(new Bucket("high", 5, 10, 0.25, 1), buckets.get(2));
        assertEquals(4, histogram.total);
    }
}
