/*
 * Executor that runs each task on the calling thread without nesting one task inside another. A
 * task submitted while another is running is queued and runs after the outer task returns, in
 * submission order. A task that throws is logged, and later tasks still run.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor {
   public static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());
   /**
    * Stays null until the first submission made while a task is running.
    */
   public ArrayDeque queue;
   /**
    * True while execute is running a task or draining the queue; while it is set, new tasks are
    * queued instead of run.
    */
   public boolean running;

   public final void drainQueue() {
      while(true) {
         // Tasks queued by tasks that run here are appended and picked up by this same loop until
         // the queue is empty.
         Runnable runnable = (Runnable)this.queue.poll();
         if (runnable == null) {
            return;
         }

         try {
            runnable.run();
         } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Exception while executing runnable " + runnable, e);
         }
      }
   }

   @Override
   public final void execute(Runnable task) {
      Checks.checkNotNull(task, "'task' must not be null.");
      if (!this.running) {
         this.running = true;

         try {
            task.run();
         } catch (Throwable e) {
            try {
               LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, e);
            } finally {
               if (this.queue != null) {
                  this.drainQueue();
               }

               this.running = false;
            }

            return;
         }

         if (this.queue != null) {
            this.drainQueue();
         }

         this.running = false;
      } else {
         // For example, if task A calls execute(B), B is queued here and runs only after A
         // returns.
         if (this.queue == null) {
            this.queue = new ArrayDeque<>(4);
         }

         this.queue.add(task);
      }

   }
}
