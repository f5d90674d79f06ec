/*
 * Runnable that runs one of two measurement-service jobs, chosen by mode, on behalf of a listener.
 * Mode 0 checks that it is on the worker thread and initialized, builds app info with false, and
 * queues a MeasurementTask of kind 17 to run once the client is connected. Any other mode checks
 * that the runtime is initialized and returns a boolean to the listener.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzr;

public final class ServiceTask implements Runnable {
    public final int mode;
    public final zzcs listener;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcs zzcs, int i) {
        this.mode = i;
        this.listener = zzcs;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementServiceClient client = this.service.a.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzr result = client.buildAppInfo(false);
                client.runWhenConnected(new MeasurementTask(client, result, this.listener, 17));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementUtils utils = appMeasurementDynamiteService.a.utils;
                MeasurementRuntime.requireInitialized(utils);
                MeasurementRuntime runtime = appMeasurementDynamiteService.a;
                // A null enabled value is reported as false, so only an explicit true yields true.
                utils.returnBoolean(this.listener, runtime.enabled != null && runtime.enabled.booleanValue());
                return;
        }
    }
}
