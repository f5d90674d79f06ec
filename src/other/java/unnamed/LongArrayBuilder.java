/*
 * A growable long array: size is the position reported to callers, ensureCapacity enlarges data,
 * and build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
   public long[] data;
   public int size;

   @Override
   public final int getPosition() {
      return this.size;
   }

   @Override
   public final void ensureCapacity(int requiredCapacity) {
      long[] data = this.data;
      if (data.length < requiredCapacity) {
            // Grows to the larger of double the current length and the request. With a length of
            // 8, a request of 10 gives 16 and a request of 20 gives 20.
            int newSize = data.length * 2;
            this.data = Arrays.copyOf(data, requiredCapacity < newSize ? newSize : requiredCapacity);
        }
   }

   @Override
   public final Object build() {
      return Arrays.copyOf(this.data, this.size);
   }
}
