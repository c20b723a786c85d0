package app.cache.tuning;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks a host service implements: finishing a job with a reschedule flag, stopping a job by
 * id, and handling an intent.
 */
public interface ServiceBridge {
    void onJobFinished(JobParameters jobParameters, boolean reschedule);
    boolean onStopJob(int jobId);
    void onHandleIntent(Intent intent);
}
