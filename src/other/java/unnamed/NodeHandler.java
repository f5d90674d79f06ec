/*
 * Node contract: apply to a part, build state from a reader, report metadata.
 */
package unnamed;

public interface NodeHandler {
    void apply(ModifierUtils modifiers, Object part);

    Object createState(SerialReader reader);

    DataDescriptor getMetadata();
}
