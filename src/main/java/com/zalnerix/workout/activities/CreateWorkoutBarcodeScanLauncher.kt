package com.zalnerix.workout.activities

import java.util.Arrays

/**
 * Launches barcode scanner for Create Workout screen.
 */
class CreateWorkoutBarcodeScanLauncher(
    private val activity: CreateWorkoutActivity
) : () -> Unit {
    /**
     * Same options as the see-workout scan: QR codes only, beep and barcode image on, camera id 0.
     */
    override fun invoke() {
        val options = if_.r_2()
        options.a.put("BEEP_ENABLED", true)
        options.a.put("BARCODE_IMAGE_ENABLED", true)
        options.a.put("SCAN_CAMERA_ID", 0)
        options.b = Arrays.asList("QR_CODE")
        activity.onboardingLauncher.launch(options)
    }
}
