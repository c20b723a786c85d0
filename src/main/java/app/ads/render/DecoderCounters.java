package app.ads.render;

/** Counts of a decoder's work. */
public class DecoderCounters {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
