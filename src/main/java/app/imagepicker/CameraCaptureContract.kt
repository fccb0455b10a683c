/*
 * Extends the stock take-picture contract so the camera intent asks for the front lens when the
 * device has one. It scans the camera ids for the first lens reporting LENS_FACING_FRONT and adds
 * the facing extra only if one is found. The result is still the parent contract's success
 * Boolean.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class CameraCaptureContract : ActivityResultContracts.TakePicture() {
    override fun createIntent(context: Context, input: Uri): Intent {
        val intent = super.createIntent(context, input)
        // Stays null when no front lens exists, when the camera service is unavailable, or when
        // the scan throws.
        var cameraId: String? = null
        (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?)?.also { manager ->
            try {
                manager.cameraIdList?.let { ids ->
                    for (camId in ids) {
                        val cameraCharacteristics = manager.getCameraCharacteristics(camId)
                        val cameraOrientation = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        if (cameraOrientation != null && cameraOrientation ==
                            CameraCharacteristics.LENS_FACING_FRONT
                        ) {
                            cameraId = camId
                            // The first match wins, and later front lenses are not checked.
                            break
                        }
                    }
                }
            } catch (e: CameraAccessException) {
                //Not handled
            }
        }
        // A hint the camera app may ignore, added only when a front lens was found: the facing as an
        // int, 1 being Camera.CameraInfo.CAMERA_FACING_FRONT (not the camera's id).
        cameraId?.let { intent.putExtra("android.intent.extras.CAMERA_FACING", 1) }
        return intent
    }
}
