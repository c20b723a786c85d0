/*
 * Ordering helpers: compareValues ranks null below any value and two nulls as equal; naturalOrder
 * casts one shared comparator to T.
 */
package app.util.compare

import java.util.Comparator

fun <T : Comparable<T>?> naturalOrder(): Comparator<T> =
    NaturalOrderComparator as Comparator<T>

fun <T : Comparable<T>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}
