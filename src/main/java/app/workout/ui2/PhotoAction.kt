/*
 * Lists the two ways to get a photo: camera or gallery.
 */
package app.workout.ui2

enum class PhotoAction {
    TakePhotoAction,
    ChoosePhotoGalleryAction,
}
