/*
 * Steps through per-sample values in one table while tracking runs in a second table that give
 * each run's sample count. The constructor reads both tables' counts, and moveToNextSample must be
 * called once before the first sample's values are valid, because sampleIndex starts at -1.
 */
package app.ads.render;

import com.google.common.base.Preconditions;

/* Iterates over samples, tracking the chunk each one belongs to. */
public final class SampleToChunkIterator {
    
    public int nextChunkStart;
    public int sampleIndex;
    public final int totalSamples;
    public long sampleOffset;
    public int chunkSampleCount;

    
    public final ChunkReader chunkTable;
    public final ChunkReader sampleSizeTable;
    public final boolean largeOffsets;
    public int remainingChunks;

    public SampleToChunkIterator(ChunkReader chunkOffsetBox, ChunkReader sampleSizeBox, boolean largeOffsets) {
        this.chunkTable = chunkOffsetBox;
        this.sampleSizeTable = sampleSizeBox;
        this.largeOffsets = largeOffsets;

        sampleSizeBox.setPosition(12);
        this.totalSamples = sampleSizeBox.readCount();

        chunkOffsetBox.setPosition(12);
        this.remainingChunks = chunkOffsetBox.readCount();

        // Reads the first run's start value, which must be 1, so the first run begins at index 0.
        Preconditions.checkState(chunkOffsetBox.readInt() == 1, "first_chunk must be 1");
        this.sampleIndex = -1;
    }

    /** Advances to the next sample, returning false if there are no more samples. */
    public final boolean moveToNextSample() {
        sampleIndex++;
        if (sampleIndex == totalSamples) {
            return false;
        }
        sampleOffset = largeOffsets ? sampleSizeTable.readLong() : sampleSizeTable.readUnsignedInt();
        if (sampleIndex == nextChunkStart) {
            chunkSampleCount = chunkTable.readCount();
            chunkTable.skipBytes(4);
            // Start values are one-based, so a stored 5 becomes index 4. When no runs are left it
            // becomes -1, which sampleIndex never equals.
            nextChunkStart = --remainingChunks > 0 ? chunkTable.readCount() - 1 : -1;
        }
        return true;
    }
}
