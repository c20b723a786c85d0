/*
 * Marker interface with no members; implementing it only tags a type.
 */
package mediation.callbacks;

public interface MediationExtras {}
