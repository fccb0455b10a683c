/*
 * Click handler that asks the view model to mark this video, by its idVideo, as validated.
 */
package app.classes.list

import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import com.zalnerix.common.entities.api.Video

internal class ValidateVideoAction(
    private val viewModel: DalvoTixDetailsViewModel,
    private val video: Video
) : () -> Unit {
    override fun invoke() {
        viewModel.setVirtualClassValidated(video.idVideo)
    }
}
