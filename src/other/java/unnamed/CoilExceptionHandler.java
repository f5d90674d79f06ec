/*
 * A coroutine exception handler that holds an image loader and is registered under the shared
 * exception-handler key. Handling an exception only touches the loader: it neither logs nor
 * rethrows.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoilExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    public final coil.a imageLoader;

    public CoilExceptionHandler(coil.a aVar) {
        super(SingletonLambdas.EXCEPTION_HANDLER_KEY);
        this.imageLoader = aVar;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        this.imageLoader.getClass();
    }
}
