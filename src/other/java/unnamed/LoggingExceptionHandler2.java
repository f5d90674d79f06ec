/*
 * Forwards each exception with this handler's context to ComposeUtils.handleCoroutineException and
 * reports it handled by returning true.
 */
package unnamed;

public class LoggingExceptionHandler2 extends CoroutineBase {

    public LoggingExceptionHandler2(final SegmentContext context, final boolean enabled) {
        super(context, enabled);
    }

    @Override
    public final boolean handleException(final Throwable throwable) {
        ComposeUtils.handleCoroutineException(this.context, throwable);
        return true;
    }
}
