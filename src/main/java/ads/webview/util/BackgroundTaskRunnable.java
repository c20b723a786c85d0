package ads.webview.util;

/**
 * The worker of a BackgroundTask: records the thread it runs on, then runs the task.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final BackgroundTask task;

    public BackgroundTaskRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundTask.setThread(task, Thread.currentThread());
        task.run();
    }
}
