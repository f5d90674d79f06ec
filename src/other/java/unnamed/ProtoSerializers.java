/*
 * Builds one shared ProtoEncoder at class load, after registering ObjectEncoder for both this
 * class and ProtoEvent.
 */
package unnamed;

public abstract class ProtoSerializers {
   public static final ProtoEncoder encoder;

   static {
      TypeAdapterRegistryBuilder builder = new TypeAdapterRegistryBuilder();
      ObjectEncoder objectEncoder = ObjectEncoder.INSTANCE;
      builder.registerEncoder(ProtoSerializers.class, objectEncoder);
      builder.registerEncoder(ProtoEvent.class, objectEncoder);
      encoder = new ProtoEncoder(builder, 4);
   }
}
