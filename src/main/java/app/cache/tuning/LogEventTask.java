package app.cache.tuning;

import android.os.Bundle;

/**
 * Captures the arguments of one logEventInternal call so it can run later on another thread. Every
 * field is final, so each task logs exactly one fixed event.
 */
public final class LogEventTask implements Runnable {
    public final AppMeasurementImpl target;
    public final long i;
    public final Bundle valueAndMd;
    public final String componentName;
    public final boolean preferencesKey;
    public final boolean chunkSize;
    public final boolean extraFlag;
    public final String index;
    public final String packageName;


    public LogEventTask(AppMeasurementImpl outer, String packageName, String componentName, long i, 
            Bundle valueAndMd, boolean preferencesKey, boolean chunkSize, boolean extraFlag, String messageDigest) {
        this.target = outer;
        this.packageName = packageName;
        this.componentName = componentName;
        this.i = i;
        this.valueAndMd = valueAndMd;
        this.preferencesKey = preferencesKey;
        this.chunkSize = chunkSize;
        this.extraFlag = extraFlag;
        this.index = messageDigest;
    }

    @Override
    public final void run() {
        // Arguments are forwarded in constructor order, and the constructor's messageDigest is
        // passed last as index.
        target.logEventInternal(packageName, componentName, i, valueAndMd, preferencesKey, chunkSize, extraFlag, index);
    }
}
