/*
 * Value holder pairing an animation object with a packed start size. Equality and hashing cover
 * both fields, and the size is compared through PackedSizeUtil.equal rather than with plain long
 * equality.
 */
package unnamed;

public final class AnimData {
   public final androidx.compose.animation.core.a anim;
   public long startSize;

   public AnimData(androidx.compose.animation.core.a anim, long startSize) {
      this.anim = anim;
      this.startSize = startSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AnimData)) {
            return false;
         } else {
            AnimData that = (AnimData)other;
            if (!this.anim.equals(that.anim) || !PackedSizeUtil.equal(this.startSize, that.startSize)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Multiplies the animation's hash by 31 and adds the startSize hash, so both fields that
      // equals compares feed the result.
      return Long.hashCode(this.startSize) + this.anim.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "AnimData(anim=" + this.anim + ", startSize=" + PackedSizeUtil.toText(this.startSize) + ")";
   }
}
