/*
 * Turns the camera torch on or off through CameraManager and records the result in a static flag.
 * Below API 23 the torch is left alone. Otherwise the first camera in the list gets the torch
 * call.
 */
package helpers;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * The camera torch, lit and put out through CameraManager.setTorchMode.
 */
public final class AudioController {
    /**
     * Whether the torch is on. The device has one torch, so this is shared by every instance:
     * the one that puts it out need not be the one that lit it.
     */
    public static boolean enabled;

    public final Context context;

    public AudioController(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean on) {
        // setTorchMode exists only from API 23, so on older devices neither the torch nor the
        // enabled flag changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            // With no cameras listed, nothing happens and enabled keeps its old value.
            if (cameraIds.length > 0) {
                // The first camera is the back one, which carries the flash.
                cameraManager.setTorchMode(cameraIds[0], on);
                // This runs only after setTorchMode returns normally, so a thrown exception leaves
                // the flag as it was.
                enabled = on;
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // IllegalArgumentException: that camera has no flash unit.
            e.printStackTrace();
        }
    }
}
