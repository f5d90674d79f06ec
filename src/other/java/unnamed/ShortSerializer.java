/*
 * Serializer for Short values: any Number is narrowed to a short when encoding, and a decoded
 * short comes back as a boxed Short.
 */
package unnamed;

public final class ShortSerializer implements NodeHandler {
    public static final ShortSerializer instance = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", mc0.SHORT);

    @Override
    public final void apply(ModifierUtils encoder, Object obj) {
        // Narrowing keeps the low 16 bits, so an Integer 70000 encodes as 4464.
        encoder.encodeShort(((Number) obj).shortValue());
    }

    @Override
    public final Object createState(SerialReader decoder) {
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    public final ql0 getMetadata() {
        return descriptor;
    }
}
