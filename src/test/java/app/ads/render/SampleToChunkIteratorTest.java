/*
 * Feeds hand-built sample-to-chunk and chunk-offset tables through ChunkReader into a
 * SampleToChunkIterator and steps it to the end.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import org.junit.Test;

public class SampleToChunkIteratorTest {
    @Test
    public void stepsThroughSamplesAndChunks() {
        // Sample-to-chunk box: 2 entries; chunk 1 holds 2 samples, from chunk 2 on 1 sample each.
        ByteBuffer stsc = ByteBuffer.allocate(12 + 4 + 24);
        // Bytes 0 to 11 stay zero as the header area; the table data starts at offset 12.
        stsc.position(12);
        stsc.putInt(2).putInt(1).putInt(2).putInt(1).putInt(2).putInt(1).putInt(1);
        // Chunk-offset box: 3 offsets.
        ByteBuffer stco = ByteBuffer.allocate(12 + 4 + 12);
        stco.position(12);
        stco.putInt(3).putInt(100).putInt(200).putInt(300);

        SampleToChunkIterator iterator = new SampleToChunkIterator(new ChunkReader(stsc.array()), new ChunkReader(stco.array()), false);
        assertTrue(iterator.moveToNextSample());
        assertEquals(100, iterator.sampleOffset);
        assertEquals(2, iterator.chunkSampleCount);
        assertTrue(iterator.moveToNextSample());
        assertTrue(iterator.moveToNextSample());
        // The third successful call lands on offset 300 and the fourth returns false, so each call
        // here moves to the next of the three chunk offsets.
        assertEquals(300, iterator.sampleOffset);
        assertFalse(iterator.moveToNextSample());
    }
}
