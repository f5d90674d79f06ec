/*
 * Exposes two separate instances as constants, both built with the same base argument 0.
 */
package unnamed;

public final class TypefaceFactory extends TypefaceFactoryBase {
   public static final TypefaceFactory INSTANCE_DEFAULT = new TypefaceFactory();
   public static final TypefaceFactory INSTANCE_ALT = new TypefaceFactory();

   public TypefaceFactory() {
      super(0);
   }
}
