/*
 * Builds the map entry metadata for protobuf string keys with message values once, at class
 * initialization, using FirestoreValue's default instance as the value default.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class MapEntryMetadataHolder {
    public static final MapEntryMetadata DEFAULT_ENTRY;

    static {
        final WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        final WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        final FirestoreValue value = FirestoreValue.getDefaultInstance();
        DEFAULT_ENTRY = new MapEntryMetadata(keyType, valueType, value);
    }
}
