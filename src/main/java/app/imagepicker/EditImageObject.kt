/*
 * Parcelable request for the image editor, holding the picture and an action type.
 */
package app.imagepicker

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditImageObject(
    val imageUri: Uri,
    val typeImageAction: Int,
    ) : Parcelable
