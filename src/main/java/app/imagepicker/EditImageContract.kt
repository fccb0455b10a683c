/*
 * Launches the image editor with the picture as the intent's data and the whole EditImageObject as
 * a parcelable extra, then returns the edited picture's Uri.
 */
package app.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.commonfunctions.ui.EditImageActivity

class EditImageContract: ActivityResultContract<EditImageObject, Uri?>() {
    override fun createIntent(context: Context, input: EditImageObject): Intent {
        return Intent(context, EditImageActivity::class.java).apply {
            data = input.imageUri
            putExtra("ACTION_IMAGE_TYPE", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled edit and a missing result intent both yield null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else null
    }
}
