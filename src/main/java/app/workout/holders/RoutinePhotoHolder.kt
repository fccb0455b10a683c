/*
 * RecyclerView holder keeping a training session binding plus a photo string; defaultViewType
 * gives the view type value 0.
 */
package app.workout.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainingSessionBinding

class RoutinePhotoHolder(
    val binding: TrainingSessionBinding,
    val customRoutinePhoto: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultViewType = 0
    }
}
