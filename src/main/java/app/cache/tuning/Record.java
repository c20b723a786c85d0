/*
 * Immutable: every field is set once in the constructor, and the boxed ones may be null. The index
 * and the two clear switches are read only through getters.
 */
package app.cache.tuning;

/** One filter result for an index: flags and timestamps that StateBuilder merges (null = not set). */
public final class Record {
    private final int index;
    public final Boolean presenceFlag;
    public final Boolean valueFlag;
    public final Long timestamp;
    public final Long listTimestamp;
    private final boolean clear;
    private final boolean clearWhenDeduplicating;

    /**
     * Arguments are stored as given, with no checks, so any index is accepted, including a
     * negative one.
     */
    public Record(int index, Boolean presenceFlag, Boolean valueFlag, Long timestamp, Long listTimestamp,
                  boolean clear, boolean clearWhenDeduplicating) {
        this.index = index;
        this.presenceFlag = presenceFlag;
        this.valueFlag = valueFlag;
        this.timestamp = timestamp;
        this.listTimestamp = listTimestamp;
        this.clear = clear;
        this.clearWhenDeduplicating = clearWhenDeduplicating;
    }

    public int getIndex() {
        return index;
    }

    public boolean shouldClear() {
        return clear;
    }

    public boolean shouldClearWhenDeduplicating() {
        return clearWhenDeduplicating;
    }
}
