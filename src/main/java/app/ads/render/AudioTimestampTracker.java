package app.ads.render;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Reports audio timestamps as returned by {@link AudioTrack#getTimestamp}.
 *
 * <p>{@link #getNanoTime()} and {@link #getPosition()} can be called to access the recorded
 * timestamps after {@link #updateTimestamp} has succeeded.
 */
@TargetApi(19)
public final class AudioTimestampTracker extends AudioPositionTracker {

  /**
   * AudioTimestamp object that stores timestamp info from {@link AudioTrack#getTimestamp}.
   */
  public final AudioTimestamp timestamp;

  public long accumulatedPosition;
  public long lastFramePosition;
  public long wrapCount;

  public AudioTimestampTracker() {
    super(null);
    this.timestamp = new AudioTimestamp();
  }

  @Override
  public final void reset(AudioTrack audioTrack, boolean outputEncodingIsPassthrough) {
    super.reset(audioTrack, outputEncodingIsPassthrough);
    // Zeroing the wrap state keeps a new track from inheriting the previous track's wrap count and
    // position.
    this.wrapCount = 0;
    this.lastFramePosition = 0;
    this.accumulatedPosition = 0;
  }

  @Override
  public final boolean updateTimestamp() {
    boolean updated = audioTrack.getTimestamp(timestamp);
    if (updated) {
      // A smaller frame position than last time means the 32-bit counter wrapped around.
      if (lastFramePosition > timestamp.framePosition) {
        wrapCount++;
      }
      // Stored only after the wrap check above, which needs the previous value.
      lastFramePosition = timestamp.framePosition;
      // Each wrap adds 2^32 frames: wrapCount 1 with framePosition 10 gives 4294967306.
      accumulatedPosition = lastFramePosition + (wrapCount << 32);
    }
    return updated;
  }

  @Override
  public final long getPosition() {
    return accumulatedPosition;
  }

  @Override
  public final long getNanoTime() {
    return timestamp.nanoTime;
  }
}
