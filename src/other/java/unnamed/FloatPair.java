/*
 * Pair of floats with value equality, a distance helper that delegates to
 * MiscUtilKt.distanceFloat, and a parenthesized text form.
 */
package unnamed;

public class FloatPair {
   public final float distance;
   public final float offset;

   public FloatPair(float distance, float offset) {
      this.distance = distance;
      this.offset = offset;
   }

   public static float distanceBetween(FloatPair first, FloatPair second) {
      return MiscUtilKt.distanceFloat(first.distance, first.offset, second.distance, second.offset);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof FloatPair) {
         FloatPair that = (FloatPair)other;
         // Uses primitive ==, so a pair holding NaN is never equal, not even to itself.
         if (this.distance == that.distance && this.offset == that.offset) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Computes distance bits times 31 plus offset bits. For example, (0,0) hashes to 0, because
      // floatToIntBits(0f) is 0.
      return Float.floatToIntBits(this.offset) + Float.floatToIntBits(this.distance) * 31;
   }

   @Override
   public final String toString() {
      // Writes the opening parenthesis, the distance and a comma, then leaves the offset and the
      // closing parenthesis to appendValue.
      StringBuilder builder = (new StringBuilder("(")).append(this.distance).append(',');
      return ComposeHelpers.appendValue(builder, this.offset, ')');
   }
}
