/*
 * Accumulates per-index state for one key and packs it into a ReferrerInfo. That state is two bit
 * sets of flags, a single latest timestamp per index and a list of timestamps per index. A builder
 * either starts empty or wraps previously saved maps and bit sets; mergeFrom then updates those
 * fields in place for each Record. build converts the bits to words, turns each map into
 * index/value messages and nests them as the referrer bytes.
 */
package app.cache.tuning;

import androidx.annotation.NonNull;

import analytics.events.internal.ByteBlob;
import analytics.events.internal.ByteBlobBuilder;
import analytics.events.internal.EntryTtl;
import analytics.events.internal.IntLongList;
import analytics.events.internal.IntLongListBuilder;
import analytics.events.internal.IntLongValue;
import analytics.events.internal.IntLongValueBuilder;
import analytics.events.internal.ReferrerInfo;
import analytics.events.internal.ReferrerInfoBuilder;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StateBuilder {
    public final Store client;
    public String key;
    public boolean complete;
    public BitSet boolValues;
    public Map<Integer, Long> timestamps;
    public Map<Integer, List<Long>> timestampLists;
    public BitSet boolPresence;
    public ByteBlob extra;

    /**
     * Starts from empty bit sets and maps with complete set to true; extra stays null, so build
     * adds no click-time bytes.
     */
    public StateBuilder(Store store, String key, Marker marker) {
        this.client = store;
        this.key = key;
        this.complete = true;
        this.boolValues = new BitSet();
        this.boolPresence = new BitSet();
        this.timestamps = new ArrayMap<>();
        this.timestampLists = new ArrayMap<>();
    }

    /**
     * Stores the given bit sets and timestamp map directly, so later merges change the caller's
     * objects. Each listTimestamps entry becomes a one-element list, e.g. {3: 42} gives {3: [42]},
     * and complete is false.
     */
    public StateBuilder(Store store, String key, ByteBlob extra, BitSet boolValues, BitSet boolPresence, Map<Integer, Long> timestamps, Map<Integer, Long> listTimestamps, Marker marker) {
        this.client = store;
        this.key = key;
        this.boolValues = boolValues;
        this.boolPresence = boolPresence;
        this.timestamps = timestamps;
        this.timestampLists = new ArrayMap<>();
        for (Integer index : listTimestamps.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(listTimestamps.get(Integer.valueOf(index)));
            this.timestampLists.put(Integer.valueOf(index), arrayList);
        }
        this.complete = false;
        this.extra = extra;
    }

    /**
     * Each field of the record is applied only when non-null; a null flag leaves the existing bit
     * at that index untouched.
     */
    public final void mergeFrom(@NonNull Record record) {
        int index = record.getIndex();
        if (record.presenceFlag != null) {
            this.boolPresence.set(index, record.presenceFlag.booleanValue());
        }
        if (record.valueFlag != null) {
            this.boolValues.set(index, record.valueFlag.booleanValue());
        }
        // Timestamps are stored divided by 1000; only the newest one is kept.
        if (record.timestamp != null) {
            // Integer division truncates, so 5000 and 5999 both give 5; an equal value does not
            // replace the stored one.
            long newTimestamp = record.timestamp / 1000;
            Long oldTimestamp = this.timestamps.get(Integer.valueOf(index));
            if (oldTimestamp == null || newTimestamp > oldTimestamp.longValue()) {
                this.timestamps.put(Integer.valueOf(index), Long.valueOf(newTimestamp));
            }
        }
        if (record.listTimestamp != null) {
            List<Long> arrayList = this.timestampLists.get(Integer.valueOf(index));
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                this.timestampLists.put(Integer.valueOf(index), arrayList);
            }
            // Both clears run before the add below, so after a clear the list holds only this
            // record's value.
            if (record.shouldClear()) {
                arrayList.clear();
            }
            EntryTtl.ensureLoaded();
            if (this.client.services.getConfig().isEnabled(this.key, FlagRegistry.DEDUPLICATE_TIMESTAMPS) && record.shouldClearWhenDeduplicating()) {
                arrayList.clear();
            }
            EntryTtl.ensureLoaded();
            // With deduplication on, a value already in the list is skipped: list [5] and
            // listTimestamp 5400 give 5, so nothing is added. Otherwise duplicates accumulate.
            if (this.client.services.getConfig().isEnabled(this.key, FlagRegistry.DEDUPLICATE_TIMESTAMPS)) {
                Long timestamp = record.listTimestamp / 1000;
                if (!arrayList.contains(timestamp)) {
                    arrayList.add(timestamp);
                }
            } else {
                arrayList.add(record.listTimestamp / 1000);
            }
        }
    }

    /**
     * Returns null for a null map, which build checks; entries whose value is null are dropped,
     * and output order follows the map's key iteration.
     */
    private static List<IntLongValue> toIntLongValues(Map<Integer, Long> map) {
        if (map == null) {
            return null;
        }
        List arrayList = new ArrayList(map.size());

        Iterator it = map.keySet().iterator();

        while (it.hasNext()) {
            Integer num = (Integer) it.next();

            Long value = map.get(num);
            if (value != null) {
                IntLongValueBuilder builder = IntLongValue.newBuilder();
                builder.setIntValue(num.intValue());
                builder.setLongValue(value);
                arrayList.add(builder.build());
            }
        }

        return arrayList;
    }

    /**
     * A null map gives an empty list; every key yields an entry, with no values when its list is
     * null. Sorting happens in place, so the stored lists stay ascending after build.
     */
    private static List<IntLongList> toIntLongLists(Map<Integer, List<Long>> map) {
        if (map == null) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(map.size());

        Iterator it = map.keySet().iterator();

        while (it.hasNext()) {
            Integer num = (Integer) it.next();

            IntLongListBuilder builder = IntLongList.newBuilder();
            builder.setIndex(num.intValue());
            List<Long> list = map.get(num);
            if (list != null) {
                Collections.sort(list);
                builder.addAllValues(list);
            }

            arrayList.add(builder.build());
        }

        return arrayList;
    }


    @NonNull
    public final ReferrerInfo build(int installVersion) {
        ReferrerInfoBuilder infoBuilder = ReferrerInfo.newBuilder();
        infoBuilder.setInstallVersion(installVersion);
        infoBuilder.setGooglePlayInstant(this.complete);
        ByteBlob byteBlob = this.extra;
        if (byteBlob != null) {
            infoBuilder.setClickTimeBytes(byteBlob);
        }
        ByteBlobBuilder blobBuilder = ByteBlob.newBuilder();
        blobBuilder.setValueBits(Utils.toWords(this.boolValues));
        blobBuilder.setPresenceBits(Utils.toWords(this.boolPresence));
        List<IntLongValue> values = toIntLongValues(this.timestamps);
        if (values != null) {
            blobBuilder.addAllTimestamps(values);
        }
        blobBuilder.addAllTimestampLists(toIntLongLists(this.timestampLists));
        infoBuilder.setReferrerBytes(blobBuilder);
        return infoBuilder.build();
    }

    /**
     * Returns the live bit set, not a copy, so changes to it show up in later merges and builds.
     */
    public static BitSet getBoolValues(StateBuilder builder) {
        return builder.boolValues;
    }
}
