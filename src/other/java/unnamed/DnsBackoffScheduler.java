/*
 * Schedules a delayed DNS resolution retry with growing delays from a lazily created backoff
 * policy, and keeps at most one pending task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger LOGGER = Logger.getLogger(DnsBackoffScheduler.class.getName());
    public BackoffPolicy backoff;
    public ResolveTask resolveTask;
    public final DnsResolver resolver;
    public final TaskScheduler scheduler;

    public DnsBackoffScheduler(SharedHelper lbProvider, DnsResolver resolver, TaskScheduler scheduler) {
        this.resolver = resolver;
        this.scheduler = scheduler;
    }

    public final void scheduleBackoff(ResolveAction resolveAction) {
        this.scheduler.ensureRunning();
        // Created on first use, so the first delay comes from a fresh policy.
        if (this.backoff == null) {
            this.backoff = SharedHelper.newBackoffPolicy();
        }
        // A new task is scheduled only when none exists or the previous one has started or been
        // cancelled; otherwise the call returns without consuming a backoff step.
        ResolveTask resolveTask = this.resolveTask;
        if (resolveTask != null) {
            TaskState state = (TaskState) resolveTask.state;
            // A task that has neither started nor been cancelled is still pending.
            if (!state.started && !state.cancelled) {
                return;
            }
        }
        long delayNanos = this.backoff.nextDelay();
        this.resolveTask = this.scheduler.schedule(resolveAction, delayNanos, TimeUnit.NANOSECONDS, this.resolver);
        LOGGER.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
    }
}
