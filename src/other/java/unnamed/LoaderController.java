/*
 * Ties a LiveDataBase to an AsyncLoader. The constructor registers this controller as the loader's
 * listener. Becoming active marks the loader started, clears its reset and abandoned flags and
 * forces a load, while becoming inactive only clears started. lastData and lastError hold a
 * LifecycleHost and LoaderObserver pair that redeliverLastData registers again.
 */
package unnamed;

public final class LoaderController extends LiveDataBase {
   public final AsyncLoader loaderState;
   public LifecycleHost lastData;
   public LoaderObserver lastError;

   public LoaderController(AsyncLoader loaderState) {
      this.loaderState = loaderState;
      // A loader accepts a single listener. A second controller for the same loader throws
      // IllegalStateException, leaving the existing listener in place.
      if (loaderState.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
      loaderState.listener = this;
    }

   @Override
    public final void onActive() {
      AsyncLoader lstate = this.loaderState;
      lstate.started = true;
      lstate.reset = false;
      lstate.abandoned = false;
      // The semaphore is drained before forceLoad, so it holds zero permits when the load begins.
      lstate.semaphore.drainPermits();
      lstate.forceLoad();
   }

   @Override
    public final void onInactive() {
      this.loaderState.started = false;
   }

   @Override
   public final void removeObserver(DataObserver observer) {
      super.removeObserver(observer);
      // Removing any observer forgets the stored pair, so redeliverLastData does nothing until
      // both fields are set again.
      this.lastData = null;
      this.lastError = null;
   }

   public final void redeliverLastData() {
      LifecycleHost lastData = this.lastData;
      LoaderObserver lastError = this.lastError;

      // Both fields must be non-null. The observer is removed through the superclass, which skips
      // this class's override and keeps the pair intact, and is then observed again with the same
      // host.
      if (lastData != null && lastError != null) {
            super.removeObserver(lastError);
            this.observe(lastData, lastError);
        }
    }

   @Override
   public final String toString() {
      // Produces "LoaderInfo{<hex identity> #0 : <loader simple name>{<hex identity of the
      // loader's class>}}".
      StringBuilder builder = new StringBuilder(64).append("LoaderInfo{")
              .append(Integer.toHexString(System.identityHashCode(this))).append(" #0 : ");
      Class loaderClass = this.loaderState.getClass();
      return builder.append(loaderClass.getSimpleName()).append("{")
              .append(Integer.toHexString(System.identityHashCode(loaderClass))).append("}}").toString();
   }
}
