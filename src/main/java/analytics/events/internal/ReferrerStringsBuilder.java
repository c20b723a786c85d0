/*
 * Builder for ReferrerStrings that only starts from the default instance; its ReferrerUtil
 * argument is ignored.
 */
package analytics.events.internal;

public final class ReferrerStringsBuilder
        extends GeneratedBuilder<ReferrerStrings, ReferrerStringsBuilder>
        implements MessageOrBuilder {

    public ReferrerStringsBuilder(ReferrerUtil tag) {
        super(ReferrerStrings.getDefaultInstance());
    }
}
