/*
 * Binder stub for the status callback interface. A remote caller sends transaction 1 carrying a
 * Status parcel, and the stub reads it and passes it to onResult, which subclasses implement.
 * asInterface turns an IBinder into a StatusResultCallback, preferring a local implementation and
 * otherwise wrapping the binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class StatusCallbackStub extends zab implements StatusResultCallback {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    public static StatusResultCallback asInterface(IBinder binder) {
        // A null binder yields null, not a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        // When the binder lives in the same process, it returns the local object for this
        // descriptor, and calls go to it directly without parceling.
        if (queryLocalInterface instanceof StatusResultCallback) {
            return (StatusResultCallback) queryLocalInterface;
        }
        StatusCallbackProxy proxy = new StatusCallbackProxy(binder, "com.google.android.gms.common.api.internal.IStatusCallback");
        return proxy;
    }

    @Override
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i != 1) {
            return false;
        }
        Status status = (Status) zac.zaa(parcel, Status.CREATOR);
        zac.zad(parcel);
        onResult(status);
        return true;
    }
}
