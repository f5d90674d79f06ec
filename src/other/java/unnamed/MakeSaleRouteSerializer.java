/*
 * Serializer for the MakeSale route, mapping NavViewModel to three named elements: aadhaarNumber
 * and buyerAuthDataJson as required strings and bookingId as an optional nullable string. apply
 * writes them in index order inside one structure, while createState reads elements in whatever
 * order the decoder yields until it signals the end. Both use the single descriptor built once in
 * the static block, and childSerializers lists one serializer per index in the same order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class MakeSaleRouteSerializer implements CompositeNode {
    public static final MakeSaleRouteSerializer INSTANCE = new MakeSaleRouteSerializer();
    private static final DescriptorInfo descriptor;

    static {
        // The element count 3 and the addElement calls fix indices 0, 1 and 2 used by apply and
        // createState; the boolean marks bookingId as the only optional element.
        GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.calnelin.app.navigation.Route.MakeSale", INSTANCE, 3);
        generatedSerialDescriptor.addElement("aadhaarNumber", false);
        generatedSerialDescriptor.addElement("buyerAuthDataJson", false);
        generatedSerialDescriptor.addElement("bookingId", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final void apply(ModifierUtils encoder, Object obj) {
        NavViewModel route = (NavViewModel) obj;
        DescriptorInfo serialDescriptor = descriptor;
        ElementWriter structure = encoder.beginStructure(serialDescriptor);
        ModifierUtils elementEncoder = (ModifierUtils) structure;
        elementEncoder.encodeStringElement(serialDescriptor, 0, route.aadhaarNumber);
        elementEncoder.encodeStringElement(serialDescriptor, 1, route.buyerAuthDataJson);
        // the optional bookingId is written when set or when defaults are encoded
        if (elementEncoder.shouldEncodeDefaults() || route.bookingId != null) {
            elementEncoder.encodeNullableElement(serialDescriptor, 2, StringCodec.INSTANCE, route.bookingId);
        }
        structure.endStructure();
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        StringCodec stringCodec = StringCodec.INSTANCE;
        // The third entry wraps StringCodec as nullable to match bookingId, which may be null.
        return new ValueSerializer[]{stringCodec, stringCodec, SerializerUtils.nullable(stringCodec)};
    }

    @Override
    public final Object createState(SerialReader serialReader) {
        DescriptorInfo serialDescriptor = descriptor;
        ElementReader decoder = serialReader.beginStructure(serialDescriptor);
        String aadhaarNumber = null;
        String buyerAuthDataJson = null;
        String bookingId = null;
        boolean reading = true;
        // seenMask records which indices arrived as bits 1, 2 and 4; a payload with only
        // aadhaarNumber and buyerAuthDataJson ends with seenMask 3 and bookingId still null, and
        // NavViewModel receives that mask.
        int seenMask = 0;
        while (reading) {
            int index = decoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                aadhaarNumber = decoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                buyerAuthDataJson = decoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1, 2 or -1 aborts with UnknownFieldException.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // The current bookingId is passed as the previous value, which is null unless
                // index 2 appeared earlier.
                bookingId = (String) decoder.decodeNullableElement(serialDescriptor, 2, StringCodec.INSTANCE, bookingId);
                seenMask |= 4;
            }
        }
        decoder.endStructure(serialDescriptor);
        return new NavViewModel(seenMask, aadhaarNumber, buyerAuthDataJson, bookingId);
    }

    @Override
    public final DescriptorInfo getMetadata() {
        return descriptor;
    }
}
