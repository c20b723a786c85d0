package app.ads.render;

import android.media.AudioTrack;

/** Reports the playback position of an AudioTrack; subclasses read it from the platform. */
public class AudioPositionTracker {
    public AudioTrack audioTrack;

    public AudioPositionTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void reset(AudioTrack audioTrack, boolean outputEncodingIsPassthrough) {
        this.audioTrack = audioTrack;
    }

    /** Whether a new timestamp was read; this base reads none. */
    public boolean updateTimestamp() {
        return false;
    }

    public long getPosition() {
        throw new UnsupportedOperationException();
    }

    public long getNanoTime() {
        throw new UnsupportedOperationException();
    }
}
