/*
 * Advances an animator on each frame callback, with behavior picked by mode. Mode 0 only stores
 * the incoming Long as the animator's q timestamp. Any other mode measures the time since q,
 * scales it by u, advances and marks finished each record in the r collection, notifies the
 * observer, and drops the finished records. It then advances the single pending record s.
 */
package unnamed;

import java.util.Arrays;

public final class AnimationFrameUpdater implements Function1 {
  public final int mode;

  public final androidx.compose.animation.core.e animator;

  public AnimationFrameUpdater(androidx.compose.animation.core.e animator, int mode) {
    this.mode = mode;
    this.animator = animator;
  }

  @Override
  public final Object invoke(Object object) {
    int i = this.mode;
    Long l = (Long) object;
    switch (i) {
      // Mode 0 only sets the baseline, so the first elapsed value in the other mode is measured
      // from this timestamp.
      case 0:
        long longValue = l.longValue();
        this.animator.q = longValue;
        return Unit.INSTANCE;
      default:
        long longValue2 = l.longValue();
        androidx.compose.animation.core.e animator = this.animator;
        long elapsed = longValue2 - animator.q;
        animator.q = longValue2;
        // Elapsed time is divided by u and rounded; for example q 1000, an incoming 1032 and u 2.0
        // give elapsed 32 and a step of 16.
        long roundToLong = MathUtils.roundToLong((double) elapsed / animator.u);
        androidx.collection.c records = animator.r;
        if (records.e()) {
          Object[] items = records.a;
          int count = records.b;
          for (int index = 0; index < count; index++) {
            AnimationRecord animationRecord = (AnimationRecord) items[index];
            androidx.compose.animation.core.e.A(animationRecord, roundToLong);
            // Marking the record finished makes the compaction pass below drop it.
            animationRecord.finished = true;
          }
          TransitionObserver observer = animator.e;
          if (observer != null) {
            observer.onUpdate();
          }
          int size = records.b;
          Object[] items2 = records.a;
          IntProgression range = MiscUtilKt.untilRange(0, size);
          int first = range.first;
          int last = range.last;
          int removed = 0;
          // Compacts the array, dropping finished records.
          if (first <= last) {
            while (true) {
              items2[first - removed] = items2[first];
              if (((AnimationRecord) items2[first]).finished) {
                removed++;
              }
              if (first == last) {
                break;
              }
              first++;
            }
          }
          // Nulls the vacated tail so dropped records are not kept reachable; since the loop above
          // marks every record finished, for size 4 removed reaches 4, slots 0 to 3 are nulled and
          // b becomes 0.
          Arrays.fill(items2, size - removed, size, (Object) null);
          records.b -= removed;
        }
        AnimationRecord animationRecord2 = animator.s;
        if (animationRecord2 != null) {
          // The pending record restarts from f_2 before it is advanced, and its progress goes
          // through D; progress of exactly 1.0f clears s so later frames skip it.
          animationRecord2.startTime = animator.f_2;
          androidx.compose.animation.core.e.A(animationRecord2, roundToLong);
          animator.D(animationRecord2.progress);
          if (animationRecord2.progress == 1.0f) {
            animator.s = null;
          }
          animator.C();
        }
        return Unit.INSTANCE;
    }
  }
}
