/*
 * Builds QR-only scan options with beep, barcode image and camera 0, then starts the activity's
 * qrScanLauncher, so the scan result is delivered to that launcher's callback.
 */
package com.zalnerix.workout.activities

import com.journeyapps.barcodescanner.ScanOptions

/**
 * Launches barcode scanner for Create Workout screen.
 */
class CreateWorkoutBarcodeScanLauncher(
    private val activity: CreateWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        val options = ScanOptions()
        options.addExtra("BEEP_ENABLED", true)
        options.addExtra("BARCODE_IMAGE_ENABLED", true)
        options.addExtra("SCAN_CAMERA_ID", 0)
        options.setDesiredBarcodeFormats("QR_CODE")
        activity.qrScanLauncher.launch(options)
    }
}
