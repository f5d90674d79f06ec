/*
 * Encodes and decodes an ElementArray as a list whose elements each go through ElementSerializer.
 * apply checks the encoder, opens a list with a one-element descriptor, writes each value with its
 * index and then closes the list. createState checks the decoder, reads a List through ListDecoder
 * and wraps it in a new ElementArray. getMetadata returns the shared ItemDescriptor.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ItemListCodec implements NodeHandler {
    public static final ItemListCodec instance = new ItemListCodec();
    public static final ItemDescriptor descriptor = ItemDescriptor.INSTANCE;

    @Override
    public final void apply(ModifierUtils encoder, Object value) {
        ElementArray array = (ElementArray) value;
        JsonEncoderGuards.validateWriter(encoder);
        ElementSerializer itemSerializer = ElementSerializer.INSTANCE;
        ListDescriptor listSerialDescriptor = new ListDescriptor(ElementSerializer.descriptor, 1);
        int size = array.values.size();
        ModifierScope compositeEncoder = encoder.beginList(listSerialDescriptor);
        Iterator iterator = array.values.iterator();
        // The count is read once before iterating, so writeItem receives indices 0 to size-1 in
        // the order the iterator yields the values.
        for (int index = 0; index < size; index++) {
            Object item = iterator.next();
            ((ModifierUtils) compositeEncoder).writeItem(listSerialDescriptor, index, itemSerializer, item);
        }
        // Closes the list opened by beginList and must come after the last writeItem.
        compositeEncoder.end();
    }

    @Override
    public final Object createState(SerialReader decoder) {
        JsonEncoderGuards.validateReader(decoder);
        ElementSerializer itemSerializer = ElementSerializer.INSTANCE;
        List list = (List) new ListDecoder(itemSerializer, 0).read(decoder);
        return new ElementArray(list);
    }

    @Override
    public final SerialDescriptor getMetadata() {
        return descriptor;
    }
}
