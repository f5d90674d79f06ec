/*
 * Tracks a load level for report sending and hands reports to a transport. The constructor sizes a
 * bounded pending queue from the configured capacity and backs a single-thread executor with it;
 * refill compares that queue's fill against its bound to move currentLevel, and enqueue schedules
 * each entry on the transport with highest priority and a SendCallback.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {
    public final double capacity;
    public int currentLevel;
    public final int maxQueueSize;
    public long lastUpdateMs = 0;
    public final ThreadPoolExecutor sendExecutor;
    public final ReportLogger logger;
    public final ArrayBlockingQueue pendingQueue;
    public final double refillRate;
    public final long refillIntervalMs;
    public final long startTimeMs;
    public final ReportTransport transport;

    public RateLimiter(ReportTransport transport, QueueSettings settings, ReportLogger logger) {
        double d = settings.capacity;
        // Settings give the interval in seconds and it is kept in milliseconds, so 60 becomes
        // 60000.
        long j = settings.refillIntervalSeconds * 1000L;
        this.capacity = d;
        this.refillRate = settings.refillRate;
        this.refillIntervalMs = j;
        this.transport = transport;
        this.logger = logger;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // capacity is truncated to an int for the queue bound, so 10.7 gives 10;
        // ArrayBlockingQueue rejects a bound below 1.
        int i = (int) d;
        this.maxQueueSize = i;
        this.pendingQueue = new ArrayBlockingQueue(i);
        this.sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.pendingQueue);
        this.currentLevel = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval, within 0..100.
    public final int refill() {
        // On the first call the clock starts here, so it yields 0 steps and returns the current
        // level.
        if (this.lastUpdateMs == 0) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        // Counts whole elapsed intervals only: with a 60000 ms interval, 150000 ms since
        // lastUpdateMs gives 2 steps, and a full queue at level 99 then yields min(100, 101) =
        // 100.
        int steps = (int) ((System.currentTimeMillis() - this.lastUpdateMs) / this.refillIntervalMs);
        int level;
        int size = this.pendingQueue.size();
        int i = this.maxQueueSize;
        if (size == i) {
            level = Math.min(100, this.currentLevel + steps);
        } else {
            level = Math.max(0, this.currentLevel - steps);
        }
        // lastUpdateMs moves only when the level changes, so time short of one interval keeps
        // accumulating toward the next step.
        if (this.currentLevel != level) {
            this.currentLevel = level;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return level;
    }

    public final void enqueue(ReportEntry entry, TaskCompletionSource taskCompletionSource) {
        // true during the first two seconds after this limiter was created
        boolean withinStartup = SystemClock.elapsedRealtime() - this.startTimeMs < 2000;
        // withinStartup travels in the callback together with the entry and the caller's
        // TaskCompletionSource.
        this.transport.schedule(new TransportEvent(entry.payload, Priority.HIGHEST), new SendCallback(this, taskCompletionSource, withinStartup, entry));
    }
}
