/*
 * Registry of encoders keyed by class, split into object encoders and value encoders. Each put
 * made here removes the class from the other map. At construction, String, Boolean and Date get
 * value encoders.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements ConfigRegistry {
    public static final DefaultEncoder DEFAULT_ENCODER = new DefaultEncoder(0);
    public static final ValueEncoder STRING_ENCODER = new ValueEncoder(0);
    public static final ValueEncoder BOOLEAN_ENCODER = new ValueEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap encoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    public final DefaultEncoder defaultEncoder = DEFAULT_ENCODER;
    public boolean strictMode = false;

    public TypeAdapterRegistry() {
        valueEncoders.put(String.class, STRING_ENCODER);
        encoders.remove(String.class);
        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        encoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        encoders.remove(Date.class);
    }

    public final ConfigRegistry registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        encoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        // Returns this so registrations can be chained. Registering String, Boolean or Date here
        // drops the built-in value encoder for that class.
        return this;
    }
}
