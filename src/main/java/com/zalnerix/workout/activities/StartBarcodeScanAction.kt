package com.zalnerix.workout.activities

import com.journeyapps.barcodescanner.ScanOptions

class StartBarcodeScanAction(private val activity: BookingWorkoutActivity) : () -> Unit {
    override fun invoke() {
        // The scan starts through the QR scan launcher (the scanner's contract).
        activity.qrScanLauncher.launch(
            ScanOptions().apply {
                addExtra("BEEP_ENABLED", true)
                addExtra("BARCODE_IMAGE_ENABLED", true)
                addExtra("SCAN_CAMERA_ID", 0)
                // Scanning accepts only QR codes, from the camera with id 0, with a beep and the
                // barcode image included.
                setDesiredBarcodeFormats("QR_CODE")
            }
        )
    }
}
