/*
 * Coroutine exception handler that first hands the throwable and a callback built from its sink
 * and recomposer to ThrowableUtils.handle, then forwards it to the handler registered under
 * ExceptionHandlerKey in the recomposer's a_3, or rethrows it when none is registered.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends ContextElement implements CoroutineExceptionHandler {
    public final ExceptionSink sink;
    public final androidx.compose.runtime.k recomposer;

    public LoggingExceptionHandler(ExceptionSink sink, androidx.compose.runtime.k recomposer) {
        super(ExceptionHandlerKey.INSTANCE);
        this.sink = sink;
        this.recomposer = recomposer;
    }

    @Override
    public final void m(SegmentContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        try {
            ExceptionSink sink = this.sink;
            androidx.compose.runtime.k recomposer = this.recomposer;
            ThrowableUtils.handle(throwable, new CallbackTask(7, sink, recomposer));
            EmptyCoroutineContext emptyContext = recomposer.b;
            ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
            // Throws NullPointerException when the recomposer's b is null, before any handler
            // lookup.
            emptyContext.getClass();
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) recomposer.a_3.get(key);
            if (handler == null) {
                throw throwable;
            }
            handler.m(context, throwable);
        } catch (Throwable thrown) {
            // Every throwable, including the one rethrown above, leaves unwrapped; sneakyThrow
            // lets checked types pass without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
