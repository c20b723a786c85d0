package app.ads.render;

import com.google.android.gms.internal.ads.zzdwy;

/** Listens on every input of an InputFutureCombiner; the last to complete finishes it. */
public final class AllInputsListener implements Runnable {
    public final InputFutureCombiner combiner;
    public final zzdwy futures;

    public AllInputsListener(InputFutureCombiner combiner, zzdwy futures) {
        this.combiner = combiner;
        this.futures = futures;
    }

    @Override
    public void run() {
        InputFutureCombiner.finishInputs(combiner, futures);
    }
}
