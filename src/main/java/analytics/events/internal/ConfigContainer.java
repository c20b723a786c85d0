/*
 * Holds a configuration message made of an enabled flag, a timestamp, a name, a label, a revision
 * and four lists of nested messages. Presence of the timestamp and the name is kept in bitField,
 * and the lists start as the shared empty list. The static helpers setFilter and clearOptions
 * change a given instance in place. dynamicMethod supplies the default instance, new instances,
 * builders and field metadata on request.
 */
package analytics.events.internal;

import java.util.List;

public final class ConfigContainer extends LiteMessage<ConfigContainer, ConfigContainerBuilder> implements MessageAccessor {
    private static final ConfigContainer DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 marks the timestamp and 0x2 the name, so a bitField of 0x3 makes both
     * hasTimestamp and hasName return true.
     */
    private int bitField;
    private boolean enabled;
    private long timestamp;
    private String name;
    private MessageList<ReferrerStrings> entries;
    private MessageList<PatternMatch> filters;
    private MessageList<ConfigOption> options;
    private String label;
    private int revision;
    private MessageList<ConfigItem> items;

    /**
     * Strings start empty and lists start as the shared empty list, so a new instance reads as
     * empty rather than null.
     */
    public ConfigContainer() {
        this.name = "";
        this.entries = LiteMessage.emptyProtobufList();
        this.filters = LiteMessage.emptyProtobufList();
        this.options = LiteMessage.emptyProtobufList();
        this.label = "";
        this.items = LiteMessage.emptyProtobufList();
    }

    public static ConfigContainerBuilder newBuilder() {
        return (ConfigContainerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, final Object arg0, final Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            default:
                return null;
            case 5:
                return ConfigContainer.DEFAULT_INSTANCE;
            case 4:
                return new ConfigContainerBuilder(null);
            case 3:
                return new ConfigContainer();
            case 2:
                // The nested message classes appear in the same order in which the list fields
                // entries, filters, options and items are declared.
                return newMessageInfo(ConfigContainer.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", ReferrerStrings.class, "", PatternMatch.class, "", ConfigOption.class, "", "", "", ConfigItem.class });
            case 0:
                return (byte) 1;
        }
    }

    public final int getFiltersCount() {
        return this.filters.size();
    }

    public final PatternMatch getFilter(final int n) {
        return this.filters.get(n);
    }

    public static ConfigContainer getDefaultInstance() {
        return ConfigContainer.DEFAULT_INSTANCE;
    }

    public static ConfigContainer defaultForBuilder() {
        return ConfigContainer.DEFAULT_INSTANCE;
    }

    public static void setFilter(final ConfigContainer container, final int n, final PatternMatch patternMatch) {
        // Throws NullPointerException on a null filter before the container is touched.
        patternMatch.getClass();
        final MessageList<PatternMatch> filters = container.filters;
        // A list that cannot be modified is first swapped for a mutable copy, so the set below
        // writes into that copy.
        if (!filters.isModifiable()) {
            container.filters = LiteMessage.mutableCopy(filters);
        }
        container.filters.set(n, patternMatch);
    }

    public static void clearOptions(final ConfigContainer container) {
        // Points the field at a fresh empty list instead of clearing it in place, so a list
        // obtained earlier from getOptions keeps its elements.
        container.options = LiteMessage.emptyProtobufList();
    }

    public final List<ReferrerStrings> getEntries() {
        return this.entries;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final boolean hasName() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final String getName() {
        return this.name;
    }

    public final List<ConfigOption> getOptions() {
        return this.options;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    static {
        LiteMessage.registerDefaultInstance(ConfigContainer.class, DEFAULT_INSTANCE = new ConfigContainer());
    }
}
