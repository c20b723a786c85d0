/*
 * A one-flag gate: block waits until open is called, open wakes every waiter once, and close
 * resets the flag so later block calls wait again.
 */
package app.ads.render;

public final class ConditionVariable {
   public boolean opened;

   public ConditionVariable() {
   }

   public synchronized void block() throws InterruptedException {
      // The loop re-checks the flag after each wake-up, so a spurious wake-up cannot let block
      // return early.
      while (!this.opened) {
         wait();
      }

   }

   public synchronized boolean open() {
      if (this.opened) {
         return false;
      }
      this.opened = true;
      notifyAll();
      return true;
   }

   public synchronized boolean close() {
      boolean wasOpened = this.opened;
      this.opened = false;
      return wasOpened;
   }
}
