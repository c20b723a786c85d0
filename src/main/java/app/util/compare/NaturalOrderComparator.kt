package app.util.compare

import java.util.Comparator

/**
 * The comparator naturalOrder() hands out: each value's own compareTo.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
