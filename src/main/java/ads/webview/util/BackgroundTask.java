package ads.webview.util;

import com.google.common.util.concurrent.ListenableFuture;

import app.ads.render.TaskExecutors;

/**
 * Subclasses put their work in run(); worker is built once per instance, so every schedule()
 * submits the same runnable.
 */
public abstract class BackgroundTask {
   /**
    * Volatile, so a thread set from the worker is visible to other threads reading it.
    */
   public volatile Thread thread;
   public final Runnable worker = new BackgroundTaskRunnable(this);

   // Records the thread the task runs on and hands it back.
   public static Thread setThread(BackgroundTask task, Thread thread) {
      task.thread = thread;
      return thread;
   }

   public abstract void run();

   /**
    * Each call submits the worker again to the shared background executor.
    */
   public final ListenableFuture<?> schedule() {
      return TaskExecutors.BACKGROUND.submit(this.worker);
   }
}
