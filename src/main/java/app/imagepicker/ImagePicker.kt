package app.imagepicker

/**
 * Action types of an image handed to EditImageActivity (EditImageObject.typeImageAction); the
 * activity picks the crop ratio from them. Values as the callers pass them: the profile photo 1,
 * the facial-id photo 2, the free-ratio pictures 4.
 */
object ImagePicker {
    const val ACTION_IMAGE_PROFILE = 1
    const val ACTION_IMAGE_TEAM = 2
    const val ACTION_IMAGE_BODY_LAB = 3
    const val ACTION_IMAGE_CUSTOM = 4
}
