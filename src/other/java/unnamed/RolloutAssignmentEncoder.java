/*
 * Encodes a rollout assignment as two named fields, rolloutId then variantId, through the supplied
 * encoder context. The field descriptors are created once in the static initializer, and INSTANCE
 * is shared.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final EncoderField rolloutIdDescriptor;
    public static final EncoderField variantIdDescriptor;

    static {
        rolloutIdDescriptor = EncoderField.of("rolloutId");
        variantIdDescriptor = EncoderField.of("variantId");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) value;
        final EncoderContext encoderContext = (EncoderContext) context;
        // Casts to AutoRolloutAssignment, so any other RolloutAssignment implementation throws
        // ClassCastException.
        AutoRolloutAssignment autoAssignment = (AutoRolloutAssignment) assignment;
        encoderContext.add(rolloutIdDescriptor, autoAssignment.rolloutId);
        encoderContext.add(variantIdDescriptor, autoAssignment.variantId);
    }
}
