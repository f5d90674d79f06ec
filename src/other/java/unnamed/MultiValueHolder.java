/*
 * Bundles many small strategy implementations in one class, with kind choosing the behavior of
 * construct and toString. Static helpers build ValueWrapper messages, parse paths and interpolate
 * through lookup tables. Most interface methods return fixed answers or identities, while create
 * and close manage a one-thread scheduled executor as a pair.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.security.cert.Certificate;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okio.ByteString;

public final class MultiValueHolder implements ByteSlicer, CorruptionCallback, ResourceFactory, ValueSource, ActivityState, IntMapper, IndexMapper, ChunkWriter, InstanceConstructor, EntryPolicy {
    /**
     * The int constructor stores its argument here, the SSLSession constructor 19 and the two-int
     * constructor 20. construct maps 5 and 6 to ArrayDeque and ConcurrentHashMap.
     */
    public final int kind;

    /**
     * Piecewise linear lookup. fArr must be sorted ascending for binarySearch, fArr2 holds the
     * matching outputs, and the sign of f is reapplied to the result. Inside the table the value
     * is interpolated between neighbours, with an implicit point (0, 0) below the first key; past
     * the last key it extends the line through the origin and the last pair. For keys {1, 2} and
     * outputs {10, 30}, f = -1.5 gives t = 0.5 and -20, and f = 4 gives 30 / 2 * 4 = 60.
     */
    public static final float interpolate(float f, float[] fArr, float[] fArr2) {
        float abs = Math.abs(f);
        float signum = Math.signum(f);
        int binarySearch = Arrays.binarySearch(fArr, abs);
        if (binarySearch < 0) {
            int i = -(binarySearch + 1);
            int i2 = i - 1;
            // This holds while abs lies before the last key. An empty table falls through to
            // fArr[-1] and throws.
            if (i2 < fArr.length - 1) {
                float x0 = i2 == -1 ? 0.0f : fArr[i2];
                float x1 = fArr[i];
                // Clamped to [0, 1]; equal neighbour keys give 0 instead of dividing by zero.
                float max = Math.max(0.0f, Math.min(1.0f, x0 == x1 ? 0.0f : (abs - x0) / (x1 - x0)));
                float f2 = i2 == -1 ? 0.0f : fArr2[i2];
                return signum * (f2 + ((fArr2[i] - f2) * max));
            }
            float f3 = fArr[fArr.length - 1];
            float f4 = fArr2[fArr.length - 1];
            if (f3 != 0.0f) {
                // Uses f rather than abs, so the sign carries through without signum. A last key
                // of 0 yields 0.
                f4 = (f4 / f3) * f;
            } else {
                f4 = 0.0f;
            }
            return f4;
        }
        return signum * fArr2[binarySearch];
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int initialValue() {
        return 0;
    }

    @Override
    public Object create() {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, ThreadFactories.create("grpc-timer-%d"));
        try {
            // setRemoveOnCancelPolicy is called reflectively and only if it exists. A missing
            // method is ignored, runtime errors propagate, and other checked failures are wrapped.
            newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(newScheduledThreadPool, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        // The unconfigurable wrapper stops callers from changing pool settings; close shuts it
        // down.
        return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
    }

    @Override
    public boolean accepts(Object obj) {
        ((PolicyTarget) obj).getClass();
        return true;
    }

    @Override
    public int priority(Object obj) {
        ((PolicyTarget) obj).getClass();
        return 5;
    }

    @Override
    public int writeChunk(ByteWriter byteWriter, int i, Object obj, int i2) {
        byteWriter.write((byte[]) obj, i2, i);
        // Returns the next offset: i2 = 10 and i = 4 give 14.
        return i2 + i;
    }

    @Override
    public void close(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    @Override
    public int mapOffset(int i) {
        return i;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 5:
                return new ArrayDeque();
            case 6:
                return new ConcurrentHashMap();
            default:
                return new LinkedTreeMap();
        }
    }

    @Override
    public IndexMapper indexMapper() {
        return this;
    }

    @Override
    public int mapIndex(int i) {
        return i;
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        try {
            // Throws the given exception itself, so this method never returns normally.
            throw corruptionException;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public MultiValueHolder(int previousSession) {
        this.kind = previousSession;
    }

    public static ValueWrapper ofBoolean(boolean z) {
        return z ? ValueResult.TRUE : ValueResult.FALSE;
    }

    public static ValueWrapper ofDouble(double d) {
        ValueCodec codec = ValueCodec.DEFAULT;
        ValueMessageBuilder builder = ValueMessage.newBuilder();
        builder.setDoubleValue(d);
        ValueMessage message = (ValueMessage) builder.build();
        return new ValueWrapper(message);
    }

    public static ValueWrapper ofLong(long j) {
        ValueCodec codec = ValueCodec.DEFAULT;
        MessageBuilder builder = ValueMessage.newBuilder();
        // builder.instance is written directly, so copyOnWrite is called first, as in ofIdAndTime.
        builder.copyOnWrite();
        ValueMessage.setIntegerValue((ValueMessage) builder.instance, j);
        ValueMessage message = (ValueMessage) builder.build();
        return new ValueWrapper(message);
    }

    public static ValueWrapper ofString(String str) {
        return new ValueWrapper(ValueCodec.fromString(str));
    }

    public static ValueParser fromFile(File file) {
        String separator = ValueParser.SEPARATOR;
        String path = file.toString();
        ByteString separatorBytes = ValueFactory.SEPARATOR_BYTES;
        TextBuffer buffer = new TextBuffer();
        buffer.writeUtf8(path);
        // The path text goes through a UTF-8 buffer into the same parse call that parseString
        // uses.
        return ValueFactory.parse(buffer, false);
    }

    public static ValueParser parseString(String str) {
        ByteString separatorBytes = ValueFactory.SEPARATOR_BYTES;
        TextBuffer buffer = new TextBuffer();
        buffer.writeUtf8(str);
        return ValueFactory.parse(buffer, false);
    }

    public static ValueWrapper ofList(List list) {
        return new ValueWrapper(ValueCodec.fromList(list));
    }

    public static ValueResult ofIdAndTime(int i, long j) {
        try {
            com.google.protobuf.s timestamp = ValueCodec.toTimestamp(i, j);
            MessageBuilder builder = ValueMessage.newBuilder();
            builder.copyOnWrite();
            ValueMessage.setTimestampValue((ValueMessage) builder.instance, timestamp);
            ValueMessage message = (ValueMessage) builder.build();
            return new ValueWrapper(message);
        } catch (IllegalArgumentException unused) {
            return ValueErrors.INVALID;
        }
    }

    public MultiValueHolder(SSLSession sSLSession) {
        this.kind = 19;
        sSLSession.getCipherSuite();
        Certificate[] localCertificates = sSLSession.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = sSLSession.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // A peer that cannot be verified is only logged at FINE, so construction still
            // completes.
            ServiceRegistry.LOGGER.log(Level.FINE, "Peer cert not available for peerHost=" + sSLSession.getPeerHost(), e);
        }
    }

    public MultiValueHolder(int i, int i2) {
        this.kind = 20;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Empty";
            case 4:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
