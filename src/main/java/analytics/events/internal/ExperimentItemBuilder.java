/*
 * Builder for ExperimentItem; it starts from the default instance and ignores the marker argument.
 */
package analytics.events.internal;

public final class ExperimentItemBuilder extends GeneratedBuilder<ExperimentItem, ExperimentItemBuilder> implements MessageOrBuilder {

    public ExperimentItemBuilder(BuilderMarker marker) {
        super(ExperimentItem.getDefaultInstance());
    }
}
