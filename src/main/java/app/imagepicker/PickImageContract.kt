/*
 * Opens any app that can pick an image and returns the chosen Uri; the Int input is unused.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImageContract: ActivityResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(Intent.ACTION_PICK).apply { type = "image/*" }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // The result code is not checked: any returned data Uri is passed through, otherwise the
        // result is null.
        return intent?.data
    }
}
