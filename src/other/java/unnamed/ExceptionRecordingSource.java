/*
 * A forwarding source that records the exception a read throws before letting it propagate. Kind
 * 0, set by the one-argument constructor, stores the caught exception itself in exceptionThrown.
 * Kind 1 stores a caught IOException into the ExceptionHolder passed in. Every throwable is
 * rethrown unchanged through sneakyThrow, so read does not need to declare checked exceptions.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionRecordingSource extends ForwardingSource {
    public final int kind;
    public Object exceptionThrown;

    public ExceptionRecordingSource(Source source) {
        super(source);
        this.kind = 0;
    }

    @Override
    public final long read(Sink sink, long j) {
        try {
            switch (this.kind) {
                case 0:
                    try {
                        return this.delegate.read(sink, j);
                    } catch (Exception e) {
                        // The exception is recorded before the rethrow, so callers can inspect it
                        // after the failed read.
                        this.exceptionThrown = e;
                        throw e;
                    }
                default:
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Reads through the parent forwarding behaviour. Only an IOException is
                        // caught and written into the holder.
                        return super.read(sink, j);
                    } catch (IOException e2) {
                        ((ExceptionHolder) this.exceptionThrown).exception = e2;
                        throw e2;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ExceptionRecordingSource(ExceptionHolder holder, BufferedSource source) {
        super(source);
        this.kind = 1;
        // In this mode the field holds the holder, not an exception, and read casts it back.
        this.exceptionThrown = holder;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
