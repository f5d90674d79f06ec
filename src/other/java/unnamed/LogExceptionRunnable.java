/*
 * Wraps a runnable so that any throwable from it is logged at SEVERE together with the runnable's
 * string form, then rethrown. RuntimeExceptions and Errors are rethrown as they are. The string
 * form shows the wrapped runnable.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable delegate;

    public LogExceptionRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.delegate;
        try {
            runnable.run();
        } catch (Throwable th) {
            Level level = Level.SEVERE;
            StringBuilder sb = new StringBuilder("Exception while executing runnable ");
            // Appends the delegate's toString, so logs identify which task failed.
            sb.append(runnable);
            logger.log(level, sb.toString(), th);
            Object throwableUtils = ThrowableUtils.INSTANCE;
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            // run cannot declare checked exceptions, so any other throwable is wrapped in an
            // AssertionError.
            if (!(th instanceof Error)) {
                throw new AssertionError(th);
            }
            throw (Error) th;
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LogExceptionRunnable(");
        sb.append(this.delegate);
        sb.append(")");
        return sb.toString();
    }
}
