/*
 * Binds an Exercise to a compact header row. It tints the container from the exercise's colour
 * string, picks a subtitle by workout type, loads the first available image with Glide, and fills
 * or hides the title from ExerciseDialogs.buildExerciseDetails. The show-details card forwards
 * clicks through a ClickDispatcher carrying the listener and the exercise, and both cards get the
 * same light gray background.
 */
package training.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseDialogs
import app.training.view.ExerciseListener
import app.ui.listeners2.ClickDispatcher
import binding.AbstractExerciseHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise

class ExerciseCompactViewHolder(
    val binding: AbstractExerciseHeaderBinding,
    private val regionalConfig: RegionalConfigurationDataSettings,
    val selectable: Boolean,
    val primaryColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Exercise, listener: ExerciseListener) {

        binding.exerciseInfo.onChangeTextColor(primaryColor)

        // Background color
        val mBackgroundColor = data.colorExecution
        // An empty colorExecution falls back to the gray_2 resource. Otherwise the trimmed text
        // must be six characters, with or without a leading '#': " a1b2c3 " becomes "#a1b2c3".
        // Text such as "#FFF", or "   " (not empty before trimming but empty after), or anything
        // that fails to parse gives white.
        val colorValue = if (mBackgroundColor.isNotEmpty()) {
            val colorString = mBackgroundColor.trim().toString()
            try {
                when {
                    colorString != null && colorString.startsWith("#") && colorString.removePrefix("#").length == 6 -> Color.parseColor(colorString)
                    colorString != null && !colorString.startsWith("#") && colorString.length == 6 -> Color.parseColor(
                        "#$colorString"
                    )
                    else -> Color.parseColor("#FFFFFF")
                }
            } catch (e: Exception) {
                Color.parseColor("#FFFFFF")
            }
        } else {
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray_2
            )
        }
        binding.container.setBackgroundColor(colorValue)

        // idTypeWorkout 5, 6 or 7 shows the exercise's own execution text, 13 shows the sport
        // string, and any other value shows the sport-center classes string.
        val subtitle = if (data.idTypeWorkout in 5..7) {
            data.execution
        } else if (data.idTypeWorkout == 13) {
            itemView.context.getString(R.string.txt_sport)
        } else {
            itemView.context.getString(R.string.txt_sport_center_classes)
        }
        binding.subtitleView.text = subtitle
        val detailTitle = data.exercise
        binding.detailView.text = detailTitle
        val iconView = binding.iconView
        val primaryAlternativeImage = data.urlExerciseImageSecondaryAlternative
        val secondaryAlternativeImage = data.urlExerciseImageAlternative
        // Images are tried in order: urlExerciseImageSecondaryAlternative uncropped, then
        // urlExerciseImageAlternative circle-cropped, then urlExercise circle-cropped.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result in Glide's disk
        // cache.
        if (primaryAlternativeImage != null) {
            Glide.with(iconView).load(primaryAlternativeImage)
                .thumbnail(Glide.with(iconView).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iconView)
        } else if (secondaryAlternativeImage != null) {
            Glide.with(iconView).load(secondaryAlternativeImage).diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().into(iconView)
        } else {
            Glide.with(iconView).load(data.urlExercise).diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().into(iconView)
        }

        val valueTypeWorkout = ExerciseDialogs.buildExerciseDetails(
            binding.root.context,
            data,
            regionalConfig
        )
        // INVISIBLE keeps the title's space in the layout. The else branch must set VISIBLE again,
        // because a recycled holder may still carry INVISIBLE from an earlier exercise.
        if (valueTypeWorkout.isEmpty()) {
            val titleTypeWorkout = binding.titleView
            titleTypeWorkout.visibility = View.INVISIBLE
        } else {
            binding.titleView.text = valueTypeWorkout
            binding.titleView.visibility = View.VISIBLE
        }

        binding.exerciseInfo.optionTextView.text = itemView.context.getString(
            R.string.txt_show_details
        )
        binding.exerciseInfo.optionCard.setOnClickListener(
            ClickDispatcher(
                12,
                listener,
                data
            )
        )
        // This card and toolbar.firstView both get background_item_light_gray. The cast below
        // throws a ClassCastException at bind time if firstView is not a MaterialCardView.
        binding.exerciseInfo.optionCard.setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
            )
        )
        (binding.toolbar.firstView as MaterialCardView).setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
            )
        )

    }

    companion object {
        const val ZERO = 0
    }

}
