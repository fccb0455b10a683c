/*
 * Fills a workout session header. The toolbar title comes from subtitle, the second text is shown
 * with title, and the image is loaded with Glide. A second Glide request for the background URL,
 * or customDefaultRoutinePhoto when that URL is null, serves as the thumbnail shown until the main
 * image loads.
 */
package training.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.training.view.ExerciseListener
import app.databinding.TrainingSessionBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.ui.ToolbarComponent

class WorkoutHeaderHolder(
    private val binding: TrainingSessionBinding,
    private val customDefaultRoutinePhoto: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(
        headerWorkout: HeaderWorkout,
        actions: ExerciseListener
    ) {
        (binding.toolbar as ToolbarComponent).toolbarBinding.backButton.setOnClickListener {
            // The back button is reported to the listener as a refresh.
            actions.onRefresh()
        }
        binding.toolbar.setTitle(headerWorkout.subtitle)
        (binding.secondText as TextView).apply {
            text = headerWorkout.title
            visibility = View.VISIBLE
        }
        val imageView = binding.imageView as ImageView
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk for
        // the main image.
        Glide
            .with(imageView)
            .load(headerWorkout.urlImageGoal)
            .thumbnail(
                Glide
                    .with(imageView)
                    .load(headerWorkout.urlImageGoalBackground ?: customDefaultRoutinePhoto)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
