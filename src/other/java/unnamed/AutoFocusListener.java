/*
 * Autofocus callback that ignores its result and posts a DispatchRunnable with this listener and 6
 * onto the controller's handler.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraController controller;

    public AutoFocusListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        controller.handler.post(new DispatchRunnable(this, 6));
    }
}
