/*
 * Serializer for JSON tree elements. apply dispatches on the element's runtime type, checked as
 * literal, then array, then object, to the matching serializer. createState views the decoder as a
 * JSON decoder and reads one whole element. getMetadata returns the single descriptor built once
 * at class load, named for JsonElement, with sealed kind and no element descriptors.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class JsonElementSerializer implements NodeHandler {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final SerialDescriptorImpl descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PrimitiveKind.SEALED, new SerialDescriptor[0], new SerialDescriptorBuilder(16));

    @Override
    public final void apply(ModifierUtils encoder, Object obj) {
        JsonElement jsonElement = (JsonElement) obj;
        ClassNameUtils.verify(encoder);
        if (jsonElement instanceof JsonLiteral) {
            encoder.encodeSerializableValue(JsonLiteralSerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, jsonElement);
        } else {
            // Any other JsonElement subtype ends here with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object createState(SerialReader decoder) {
        return ClassNameUtils.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getMetadata() {
        return descriptor;
    }
}
