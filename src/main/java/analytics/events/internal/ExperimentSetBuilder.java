/*
 * Builder for ExperimentSet; it starts from the default instance and ignores the marker argument.
 */
package analytics.events.internal;

public final class ExperimentSetBuilder extends GeneratedBuilder<ExperimentSet, ExperimentSetBuilder> implements MessageOrBuilder {

    public ExperimentSetBuilder(BuilderMarker marker) {
        super(ExperimentSet.getDefaultInstance());
    }
}
