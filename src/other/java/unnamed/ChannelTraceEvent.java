/*
 * Immutable value holding one channel trace event: a description, a gRPC channelz severity, a
 * timestamp in nanoseconds and a subchannel reference. Equality, hashing and the string form are
 * all built from these same fields.
 */
package unnamed;

import io.grpc.InternalChannelz;

import java.util.Arrays;

public final class ChannelTraceEvent {
    public final String description;
    public final InternalChannelz.ChannelTrace.Event.Severity severity;
    public final SubchannelRef subchannelRef;
    public final long timestampNanos;

    public ChannelTraceEvent(String description, InternalChannelz.ChannelTrace.Event.Severity severity, long timestampNanos, SubchannelRef subchannelRef) {
        this.description = description;
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.subchannelRef = subchannelRef;
    }

    /**
     * Any object that is not a ChannelTraceEvent, null included, yields false. The timestamp is
     * compared as a primitive, while the object fields go through ComposeTrace.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ChannelTraceEvent)) {
            return false;
        }
        ChannelTraceEvent that = (ChannelTraceEvent) other;
        return ComposeTrace.areEqual(this.description, that.description) && ComposeTrace.areEqual(this.severity, that.severity) && this.timestampNanos == that.timestampNanos && ComposeTrace.areEqual(null, null) && ComposeTrace.areEqual(this.subchannelRef, that.subchannelRef);
    }

    /**
     * Hashes the same fields that equals compares, with the timestamp boxed as a Long so it fits
     * the Object array.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.description, this.severity, Long.valueOf(this.timestampNanos), null, this.subchannelRef});
    }

    /**
     * Each value is passed before its label, and the long timestamp goes through addLong rather
     * than add.
     */
    @Override
    public final String toString() {
        ToStringBuilder helper = ComposeUtils2.describeClass(this);
        helper.add(this.description, "description");
        helper.add(this.severity, "severity");
        helper.addLong(this.timestampNanos, "timestampNanos");
        helper.add(null, "channelRef");
        helper.add(this.subchannelRef, "subchannelRef");
        return helper.toString();
    }
}
