package unnamed;

public abstract class SchemaRegistry {
  /**
   * FULL_SCHEMA may be null when loading fails; check it before use. LITE_SCHEMA is always
   * present.
   */
  public static final MapFieldUtil FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final MapFieldUtil LITE_SCHEMA = new MapFieldUtil();

  // Null when the full protobuf runtime is not on the classpath.
  private static MapFieldUtil loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldUtil) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
