package app.common.result;

/**
 * Marker type for the second {@link CallableResult} constructor; carries no data.
 */
public final class Holder {
}
