package app.ads.render;

/** Told when a new frame or sensor reading is ready. */
public interface FrameListener {
    void onFrameReady();
}
