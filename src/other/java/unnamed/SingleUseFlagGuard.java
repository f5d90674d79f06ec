/*
 * Guard that admits one holder at a time. tryAcquire succeeds only while the flag is null and then
 * sets it to a marker; release clears the flag and returns no continuations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseFlagGuard extends SubscriptionOperator {
   public final AtomicReference flag = new AtomicReference<>(null);

   @Override
   public final boolean tryAcquire(Subscription subscription) {
      kotlinx.coroutines.flow.j collector = (kotlinx.coroutines.flow.j)subscription;
      AtomicReference flag = this.flag;
      if (flag.get() != null) {
         return false;
      } else {
         flag.set(ModifierUtils.activeMarker);
         return true;
      }
   }

   @Override
   public final Continuation2[] release(Subscription subscription) {
      kotlinx.coroutines.flow.j collector = (kotlinx.coroutines.flow.j)subscription;
      this.flag.set(null);
      // Always returns the shared empty array, so callers have nothing to resume after a release.
      return EmptyArrays.EMPTY_CONTINUATIONS;
   }
}
