/*
 * Stateless encoder that writes a crash thread's name, importance and frames as three named fields
 * into an encoder context.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements ObjectEncoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor NAME_FIELD = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_FIELD = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_FIELD = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object obj, Object objC) throws IOException {
        CrashThread thread = (CrashThread) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objC;
        // The object must be the CrashThreadValue implementation; any other CrashThread type fails
        // this cast.
        CrashThreadValue value = (CrashThreadValue) thread;
        context.add(NAME_FIELD, value.name);
        // Importance goes through addInt; name and frames go through add.
        context.addInt(IMPORTANCE_FIELD, value.importance);
        context.add(FRAMES_FIELD, value.frames);
    }
}
