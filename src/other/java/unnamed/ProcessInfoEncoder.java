/*
 * Encodes a process info object into the given encoding context as four named fields: process
 * name, pid, importance and the default-process flag, in that order. A single stateless INSTANCE
 * is shared. The object is cast to ProcessDetails to read the fields, so a ProcessInfo of any
 * other type fails with a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey PROCESS_NAME_KEY = FieldKey.of("processName");
    public static final FieldKey PID_KEY = FieldKey.of("pid");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
    public static final FieldKey DEFAULT_PROCESS_KEY = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessInfo info = (ProcessInfo) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.add(PROCESS_NAME_KEY, ((ProcessDetails) info).processName);
        context.addInt(PID_KEY, ((ProcessDetails) info).pid);
        context.addInt(IMPORTANCE_KEY, ((ProcessDetails) info).importance);
        context.addBoolean(DEFAULT_PROCESS_KEY, ((ProcessDetails) info).defaultProcess);
    }
}
