/*
 * A Callable that, when run, asks the owner's manager to confirm it is ready and then queries it
 * for a result built from the stored app info and extras. It returns that result unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
   public final int mode;
   public final MeasurementServiceStub owner;
   public final zzr appInfo;
   public final Bundle extras;

   public BundleCallable(MeasurementServiceStub owner, zzr appInfo, Bundle extras, int mode) {
      this.mode = mode;
      this.appInfo = appInfo;
      this.extras = extras;
      this.owner = owner;
   }

   @Override
    public final Object call() {
        // Both mode values run the same two steps. On each path verifyReady is called before
        // queryForBundle, so the query never starts ahead of the check.
        switch (mode) {
            case 0:
                this.owner.manager.verifyReady();
                zzr appInfo = this.appInfo;
                Bundle extras = this.extras;
                return this.owner.manager.queryForBundle(extras, appInfo);
            default:
                this.owner.manager.verifyReady();
                appInfo = this.appInfo;
                extras = this.extras;
                return this.owner.manager.queryForBundle(extras, appInfo);
        }
      }
}
