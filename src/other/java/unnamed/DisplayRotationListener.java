/*
 * Watches device orientation and, when the display rotation reported by the owner's window manager
 * changes, schedules a delayed task on the camera preview.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.CameraPreview;

public final class DisplayRotationListener extends OrientationEventListener {
    public final ScannerState owner;

    public DisplayRotationListener(ScannerState owner, Context context) {
        super(context, 3);
        this.owner = owner;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        ScannerState scannerState = this.owner;
        WindowManager windowManager = (WindowManager) scannerState.windowManager;
        ServiceBinder activityRuntime = (ServiceBinder) scannerState.binder;
        // Readings are ignored until the owner holds both a window manager and a binder.
        if (windowManager == null || activityRuntime == null) {
            return;
        }
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Acting only on a new rotation value, stored before posting, gives one post per change,
        // run 250 ms later through the preview's c.
        if (rotation != scannerState.lastRotation) {
            scannerState.lastRotation = rotation;
            ((CameraPreview) activityRuntime.view).c.postDelayed(new DelayedTask(activityRuntime, 8), 250L);
        }
    }
}
