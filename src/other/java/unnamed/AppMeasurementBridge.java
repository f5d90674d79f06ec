/*
 * Adapts a zzez delegate to the AppMeasurementProxy interface. Every method forwards its arguments
 * unchanged, in the same order, to one delegate method and returns that method's result as is. The
 * class keeps no state of its own beyond the delegate reference and adds no checks or caching.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements AppMeasurementProxy {
    public final zzez delegate;

    /**
     * The delegate is fixed at construction and is not checked for null here. A null delegate
     * would only fail, with a NullPointerException, when one of the forwarding methods is called.
     */
    public AppMeasurementBridge(zzez zzezVar) {
        this.delegate = zzezVar;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzi(str, str2, bundle);
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zzn(str, str2);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    /**
     * The count comes straight from the delegate; no bounds or defaults are applied on this side.
     */
    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.zzF(str);
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        this.delegate.zzv(str);
    }

    /**
     * The boolean flag is passed through untouched, so any filtering it controls happens in the
     * delegate alone.
     */
    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zzC(str, str2, z);
    }

    @Override
    public final void removeUserProperty(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzB();
    }

    @Override
    public final String getAppIdOrigin() {
        return this.delegate.zzy();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzx();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.zzz();
    }
}
