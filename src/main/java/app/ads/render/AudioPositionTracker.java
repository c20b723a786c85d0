package app.ads.render;

import android.media.AudioTrack;

/** Reports the playback position of an AudioTrack; subclasses read it from the platform. */
public abstract class AudioPositionTracker {
    public AudioTrack audioTrack;

    public AudioPositionTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void reset(AudioTrack audioTrack, boolean outputEncodingIsPassthrough) {
        this.audioTrack = audioTrack;
    }

    /** Whether a new timestamp was read. */
    public abstract boolean updateTimestamp();

    public abstract long getPosition();

    public abstract long getNanoTime();
}
