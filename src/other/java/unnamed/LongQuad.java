/*
 * Immutable value of four longs. copy keeps any component passed as the marker, and equality and
 * hashing cover all four components in order.
 */
package unnamed;

public final class LongQuad {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;

   public LongQuad(long first, long second, long third, long fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   // 16L marks an unspecified value; the current value is kept for it
   public final LongQuad copy(long first, long second, long third, long fourth) {
      // For example, copy(16L, 5L, 16L, 16L) on (1, 2, 3, 4) yields (1, 5, 3, 4).
      long newFirst = first == 16L ? this.first : first;
      long newSecond = second != 16L ? second : this.second;
      long newThird = third != 16L ? third : this.third;
      long newFourth = fourth != 16L ? fourth : this.fourth;
      return new LongQuad(newFirst, newSecond, newThird, newFourth);
   }

   @Override
   public final int hashCode() {
      int stable = LongValue.stable;
      // Starts from the first component's hash times 31 and folds in the second and third through
      // hashLong. The fourth component's hash is added last, without a multiply.
      int hash = StringFormat.hashLong(StringFormat.hashLong(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
      return Long.hashCode(this.fourth) + hash;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
            return true;
        } else if (object != null && object instanceof LongQuad) {
            LongQuad other = (LongQuad) object;
              // Each component is compared through LongValue.areEqual, in order, and the first
              // mismatch returns false.
              if (!LongValue.areEqual(this.first, other.first)) {
                return false;
            } else if (!LongValue.areEqual(this.second, other.second)) {
                return false;
            } else if (!LongValue.areEqual(this.third, other.third)) {
                return false;
            } else if (!LongValue.areEqual(this.fourth, other.fourth)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
      }
   }
}
