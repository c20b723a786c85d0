/*
 * Builder for ResponseConfig, starting from its default instance; it declares no setters of its
 * own, and the marker argument is ignored.
 */
package analytics.events.internal;

public final class ResponseConfigBuilder extends GeneratedBuilder<ResponseConfig, ResponseConfigBuilder> implements MessageOrBuilder {

    public ResponseConfigBuilder(BuilderMarker marker) {
        super(ResponseConfig.getDefaultInstance());
    }
}
