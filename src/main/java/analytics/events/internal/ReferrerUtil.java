/*
 * Empty final class with no members; ReferrerStringsBuilder's constructor takes one and ignores
 * it.
 */
package analytics.events.internal;

public final class ReferrerUtil {
}
