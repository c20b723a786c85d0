/*
 * Runnable that flushes the queue of the coordinator's scheduler, reading the scheduler field only
 * when run executes.
 */
package app.ads.render;

public final class FlushTask implements Runnable {
   public final SchedulerCoordinator coordinator;

   public FlushTask(SchedulerCoordinator schedulerCoordinator) {
      this.coordinator = schedulerCoordinator;
   }

   @Override
   public final void run() {
      Scheduler.getQueue(this.coordinator.scheduler).flush();
   }
}
