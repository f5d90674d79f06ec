/*
 * Serializer for plain strings: one shared instance describes itself as a primitive STRING kind,
 * writes values with encodeString and reads them with decodeString.
 */
package unnamed;

public final class StringSerializer implements NodeHandler {
    public static final StringSerializer instance = new StringSerializer();
    public static final PrimitiveDescriptor metadata = new PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING);

    @Override
    public final SerialDescriptor getMetadata() {
        return metadata;
    }

    @Override
    public final void apply(ModifierUtils encoder, Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        encoder.encodeString((String) value);
    }

    @Override
    public final Object createState(SerialReader serialReader) {
        return serialReader.decodeString();
    }
}
