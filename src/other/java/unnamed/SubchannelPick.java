/*
 * Value holding the outcome of choosing a subchannel: a subchannel, an optional stream tracer
 * factory, a status and a drop flag. The factories build either a subchannel pick with OK status
 * or an error pick with no subchannel, both with drop false. The public constructor accepts any
 * combination as long as the status is non-null. Equality, hashing and toString all cover the same
 * four fields.
 */
package unnamed;

import java.util.Arrays;

/** The result of picking a subchannel. */
public final class SubchannelPick {
  /** A pick with neither a subchannel nor an error. */
  public static final SubchannelPick EMPTY = new SubchannelPick(null, null, CallStatus.OK, false);

  public final ComposeSupport subchannel;
  public final TracerFactory streamTracerFactory;
  public final CallStatus status;
  public final boolean drop;

  public SubchannelPick(
      ComposeSupport subchannel, TracerFactory streamTracerFactory, CallStatus status, boolean drop) {
    this.subchannel = subchannel;
    this.streamTracerFactory = streamTracerFactory;
    // Status is the only field checked for null; the subchannel and tracer factory may be null, as
    // in EMPTY and error picks.
    Checks.checkNotNull(status, "status");
    this.status = status;
    this.drop = drop;
  }

  public static SubchannelPick forSubchannel(ComposeSupport subchannel, TracerFactory streamTracerFactory) {
    // A subchannel is required here, while the tracer factory may still be null.
    Checks.checkNotNull(subchannel, "subchannel");
    return new SubchannelPick(subchannel, streamTracerFactory, CallStatus.OK, false);
  }

  /** A pick that reports an error; the status must not be OK. */
  public static SubchannelPick forError(CallStatus error) {
    // The check runs before construction, so an OK status is rejected here even though the
    // constructor alone would accept it.
    Checks.checkArgument("error status shouldn't be OK", !error.isOk());
    return new SubchannelPick(null, null, error, false);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof SubchannelPick)) {
      return false;
    }
    SubchannelPick other = (SubchannelPick) o;
    ComposeSupport otherSubchannel = other.subchannel;
    // All four fields are compared; drop is a primitive, so it is compared with ==.
    return ComposeTrace.equal(subchannel, otherSubchannel)
        && ComposeTrace.equal(status, other.status)
        && ComposeTrace.equal(streamTracerFactory, other.streamTracerFactory)
        && drop == other.drop;
  }

  @Override
  public final int hashCode() {
    // drop is boxed into the array, so picks that differ only in drop also hash differently,
    // matching equals.
    return Arrays.hashCode(new Object[] {subchannel, status, streamTracerFactory, drop});
  }

  @Override
  public final String toString() {
    ToStringBuilder b = ObjectFormatting.describe(this);
    b.add(subchannel, "subchannel");
    b.add(streamTracerFactory, "streamTracerFactory");
    b.add(status, "status");
    // drop is written through addFlag, unlike the three object fields, which use add.
    b.addFlag("drop", drop);
    return b.toString();
  }
}
