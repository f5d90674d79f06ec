/*
 * Immutable key made of timing values, an optional weights array and an owner, with value
 * equality. equals requires exactly this class, compares start, end and flags with == and duration
 * and period through LongEquality, and compares weights by content. hashCode folds in the same
 * fields, so keys that are equal hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ValueKey {
   public final long duration;
   public final long startTime;
   public final long endTime;
   public final long period;
   public final long flags;
   public final float[] weights;
   public final JobNodeImpl owner;

   public ValueKey(long startTime, long endTime, long duration, long period, long flags, float[] weights, JobNodeImpl owner) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.duration = duration;
      this.period = period;
      this.flags = flags;
      // Stores the caller's array reference, so later changes to that array change this key's
      // equality and hash.
      this.weights = weights;
      this.owner = owner;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ValueKey.class == other.getClass()) {
         ValueKey that = (ValueKey)other;
         // Scalar comparisons run first, so the arrays and the owner are compared only when every
         // long matches.
         if (this.startTime == that.startTime && this.endTime == that.endTime && this.flags == that.flags && LongEquality.equal(this.duration, that.duration) && LongEquality.equal(this.period, that.period)) {
            float[] weights = this.weights;
            float[] otherWeights = that.weights;
            boolean weightsEqual;
            // Two null arrays count as equal, while null against a non-null array is unequal.
            if (weights == null) {
               if (otherWeights == null) {
                  weightsEqual = true;
               } else {
                  weightsEqual = false;
               }
            } else if (otherWeights != null) {
               weightsEqual = Arrays.equals(weights, otherWeights);
            } else {
               weightsEqual = false;
            }

            // owner must be non-null, because equals is called on it directly.
            if (weightsEqual && this.owner.equals(that.owner)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the startTime hash times 31, then folds in endTime, flags, duration and
      // period, in that order, through hashCombine with multiplier 31.
      int hash = StringFormat.hashCombine(StringFormat.hashCombine(StringFormat.hashCombine(StringFormat.hashCombine(Long.hashCode(this.startTime) * 31, 31, this.endTime), 31, this.flags), 31, this.duration), 31, this.period);
      float[] weights = this.weights;
      // A null weights array contributes 0, which matches the equals rule that two null arrays are
      // equal.
      int weightsHash = 0;
      if (weights != null) {
         weightsHash = Arrays.hashCode(weights);
      }

      // Folds in the owner last. For example, hash 5, weightsHash 0 and owner hash 2 give
      // (5+0)*31+2 = 157.
      return (hash + weightsHash) * 31 + this.owner.hashCode();
   }
}
