/*
 * Bundles many small, unrelated strategy implementations in one class; the kind set at
 * construction picks the behaviour of toString, create and write, while the other interface
 * methods ignore it. Static helpers link list entries in both directions, build a navigation entry
 * with a random id and build a preset backoff policy.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SharedHelper implements ByteCopier, TypeSupport, PriorityProvider, CompressionCodec, LongCombiner, SuccessContinuation, EnabledProvider, Factory, Shutdownable, BufferWriter, ExecutorFactory, StackTrimmer, LayoutNodeHitTester, CollectionFactory, SignatureSource {
    public static SharedHelper instance;
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Sets both directions so the two entries agree; linkSecondary does the same over a separate
     * pair of pointers, which this method leaves untouched.
     */
    public static final void link(LinkedEntry previous, LinkedEntry next) {
        SuspendFunction2 placeholder = org.alvotra.store.cache5.b.j;
        previous.setSucc(next);
        next.setPrev(previous);
    }

    public static final void linkSecondary(LinkedEntry previous, LinkedEntry next) {
        SuspendFunction2 placeholder = org.alvotra.store.cache5.b.j;
        previous.setSecondarySucc(next);
        next.setSecondaryPrev(previous);
    }

    public static NavBackStackEntry newViewModelState(ViewModelOwner viewModelOwner, ViewStore viewStore, Bundle bundle, Lifecycle$State state, StateRegistry stateRegistry) {
        // A fresh random UUID string per call gives each entry its own id, even for identical
        // arguments.
        String uuid = UUID.randomUUID().toString();
        return new NavBackStackEntry(viewModelOwner, viewStore, bundle, state, stateRegistry, uuid, null);
    }

    public static BackoffPolicy newBackoffPolicy() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.random = new Random();
        // The first delay is 1 s, or 1,000,000,000 ns, and the cap is 2 minutes, or
        // 120,000,000,000 ns; multiplier 1.6 and jitter 0.2 are left to nextDelay.
        long initialDelayNanos = TimeUnit.SECONDS.toNanos(1L);
        policy.maxDelayNanos = TimeUnit.MINUTES.toNanos(2L);
        policy.multiplier = 1.6;
        policy.jitter = 0.2;
        policy.nextDelayNanos = initialDelayNanos;
        return policy;
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        // A negative length throws NegativeArraySizeException, and a range past the end of bytes
        // throws IndexOutOfBoundsException.
        byte[] out = new byte[length];
        System.arraycopy(bytes, offset, out, 0, length);
        return out;
    }

    @Override
    public long combine(long familyVersion, long versionDelta) {
        float f = InfoIconCache.asFloat(familyVersion, versionDelta);
        // The same float bits fill both halves; for 1.0f, whose bits are 0x3F800000, the result is
        // 0x3F8000003F800000.
        long packed = (long) Float.floatToRawIntBits(f) << 32 | 0xffffffffL & Float.floatToRawIntBits(f);
        int marker = PackedFloats.marker;
        return packed;
    }

    /**
     * Walks delegating nodes depth-first: a LayoutNodeRelocationListener is told its content was
     * removed, while a DelegatingContainer with mask bit 0x10 is searched for children carrying
     * that bit. The only return is false, reached once no node is left.
     */
    @Override
    public boolean canHandle(DelegatingNode node) {
        NodeVector stack = null;
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof LayoutNodeRelocationListener) {
                ((LayoutNodeRelocationListener) node).onContentRemoved();
            } else if ((node.kindMask & 0x10) != 0 && node instanceof DelegatingContainer) {
                for (DelegatingNode child = ((DelegatingContainer) node).head; child != null; child = child.next) {
                    if ((child.kindMask & 0x10) != 0) {
                        // A single matching child is followed directly without allocating; on the
                        // second match the first is moved from node onto the stack, along with
                        // every later match.
                        if (++count == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeVector(new DelegatingNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(child);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // Taken from the stack when a container had zero or several matching children or the
            // node was a listener; a null result ends the walk.
            node = ComposeUtils.getLastChild(stack);
        }
    }

    @Override
    public void hitTest(androidx.compose.ui.node.h hitTestSource, long pointerPosition, HitTestResult hitTestResult, int depth, boolean isInLayer) {
        hitTestSource.A(pointerPosition, hitTestResult, depth, isInLayer);
    }

    @Override
    public int nodeKind() {
        // Value 16 is the same 0x10 bit that canHandle tests in kindMask.
        return 16;
    }

    @Override
    public Object get() {
        return new ByteQueue();
    }

    @Override
    public OutputStream wrapOutput(OutputSink outputStream) throws IOException {
        return new GZIPOutputStream(outputStream);
    }

    @Override
    public Object createExecutor() {
        // Threads come from a cached pool, created on demand and named from the "grpc-okhttp-%d"
        // pattern.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }

    @Override
    public boolean supports(Object target) {
        ((ProbeTarget) target).getClass();
        return true;
    }

    @Override
    public int priority(Object target) {
        ((ClassProbe) (ProbeTarget) target).getClass();
        // Probes for android.app.Application through ClassProbe's loader without initializing it:
        // finding it gives priority 8, any exception gives 3.
        ClassLoader classLoader = ClassProbe.class.getClassLoader();
        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }

    @Override
    public boolean isHitTargetNode(androidx.compose.ui.node.h hitTestSource) {
        return true;
    }

    @Override
    public String name() {
        return "gzip";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Example: 3000 frames become frames 0 to 511 followed by 2488 to 2999; traces of 1024
        // frames or fewer are returned as is.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] result = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, result, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, result, 512, 512);
        return result;
    }

    @Override
    public int write(MessageSink messageSink, int length, Object obj, int offset) {
        // Kind 2 ignores obj and length and reports the sink's size; every other kind writes
        // exactly length bytes from the buffer's position and returns 0.
        switch (this.kind) {
            case 2:
                {
                    Void nil = (Void) obj;
                    return messageSink.size();
                }
            default:
                {
                    ByteBuffer byteBuffer = (ByteBuffer) obj;
                    int limit = byteBuffer.limit();
                    // Narrowing the limit stops writeTo from reading past length bytes; restoring
                    // it afterwards leaves the limit as the caller set it.
                    byteBuffer.limit(byteBuffer.position() + length);
                    messageSink.writeTo(byteBuffer);
                    byteBuffer.limit(limit);
                    return 0;
                }
        }
    }

    @Override
    public void shutdownExecutor(Object obj) {
        ((ExecutorService) (Executor) obj).shutdown();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public InputStream wrapInput(InputSource inputStream) throws IOException {
        // GZIPInputStream reads the gzip header as it is built, so a stream that does not start
        // with one fails here with an IOException.
        return new GZIPInputStream(inputStream);
    }

    @Override
    public Task then(Object r) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                return "internal:health-check-consumer-listener";
            default:
                return super.toString();
        }
    }

    @Override
    public Object create() {
        // Kind 4 gives a TreeSet, kind 5 an ArrayList and any other kind a TreeMap, each new per
        // call.
        switch (this.kind) {
            case 4:
                return new TreeSet<>();
            case 5:
                return new ArrayList<>();
            default:
                return new TreeMap<>();
        }
    }

    public Signature[] getSigningSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException.
        return pm.getPackageInfo(packageName, 64).signatures;
    }
}
