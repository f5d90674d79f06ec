/*
 * Serializes a ULongValue as an inline wrapper around one long, using a single shared descriptor
 * named kotlin.ULong. apply and createState mirror each other, so encoding then decoding returns
 * the same 64 bits.
 */
package unnamed;

public final class ULongSerializer implements NodeHandler {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final PrimitiveDescriptor descriptor = DescriptorFactory.inlinePrimitiveDescriptor(LongCodec.INSTANCE, "kotlin.ULong");

    @Override
    public final void apply(ModifierUtils encoder, Object value) {
        // The long is written exactly as stored, with no sign conversion.
        long unsignedLong = ((ULongValue) value).value;
        PrimitiveDescriptor primitiveDescriptor = descriptor;
        encoder.encodeInline(primitiveDescriptor).encodeLong(unsignedLong);
    }

    @Override
    public final Object createState(SerialReader serialReader) {
        long unsignedLong = serialReader.decodeInline(descriptor).decodeLong();
        return new ULongValue(unsignedLong);
    }

    @Override
    public final SerialDescriptorSpec getMetadata() {
        return descriptor;
    }
}
