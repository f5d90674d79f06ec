/*
 * Holds one shared instance and a default channel buffer size that is read once from a system
 * property.
 */
package unnamed;

public final class ChannelConfig {
   public static final ChannelConfig instance;
   public static final int defaultBuffer;

   static {
      ChannelConfig config = new ChannelConfig();
      instance = config;
      // Falls back to 64 when the property is unset and accepts only 1 to 2147483646.
      defaultBuffer = (int)MiscUtilKt.getSystemPropertyLong("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
   }
}
