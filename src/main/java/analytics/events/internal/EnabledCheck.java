/*
 * Single-method contract whose implementers report an enabled state as a boolean.
 */
package analytics.events.internal;

public interface EnabledCheck {

    boolean isEnabled();
}
