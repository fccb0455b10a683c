/*
 * Binds an Exercise to a training session row whose secondText holds an exercise header. The
 * header is filled the same way as the compact holder: colour from colorExecution, subtitle by
 * workout type, image by fallback order and title from ExerciseDialogs.buildExerciseDetails. The
 * show-details card forwards clicks through an ActionClickListener carrying the listener and the
 * exercise. After the header is filled, viewType decides whether the outer row's circuit label and
 * toolbar are shown.
 */
package training.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainingSessionBinding
import app.dialogs.ActionClickListener
import app.training.ExerciseDialogs
import app.training.view.ExerciseListener
import binding.AbstractExerciseHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise

class ExerciseViewHolder(
    val binding: TrainingSessionBinding,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val selectable: Boolean,
    private val position: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Exercise, listener: ExerciseListener, viewType: Int) {

        // The cast throws a ClassCastException if secondText is not an
        // AbstractExerciseHeaderBinding.
        val headerBinding = binding.secondText as AbstractExerciseHeaderBinding
        val container = headerBinding.container

        // Background color
        val mBackgroundColor = data.colorExecution
        // "#1a2b3c" is parsed as given and "1a2b3c" gets a '#' prefix. A seven-character string
        // without '#', or one that fails to parse, gives white, and an empty string gives gray_2.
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
        container.setBackgroundColor(colorValue)
        // 5..7 uses the execution text, 13 uses txt_sport, and any other type uses the
        // sport-center classes string.
        headerBinding.subtitleView.text = if (data.idTypeWorkout in 5..7) {
            data.execution
        } else if (data.idTypeWorkout == 13) {
            itemView.context.getString(R.string.txt_sport)
        } else {
            itemView.context.getString(R.string.txt_sport_center_classes)
        }
        headerBinding.detailView.text = data.exercise
        val iconView = headerBinding.iconView
        val primaryAlternativeImage = data.urlExerciseImageSecondaryAlternative
        val secondaryAlternativeImage = data.urlExerciseImageAlternative
        // Uses the first non-null of the secondary alternative (uncropped), the alternative, then
        // urlExercise; the last two are circle-cropped.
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
            regionalConfig,
        )
        // A recycled holder may keep INVISIBLE from an earlier bind, so the non-empty branch sets
        // VISIBLE back before setting the text.
        if (valueTypeWorkout.isEmpty()) {
            val titleTypeWorkout = headerBinding.titleView
            titleTypeWorkout.visibility = View.INVISIBLE
        } else {
            headerBinding.titleView.visibility = View.VISIBLE
            headerBinding.titleView.text = valueTypeWorkout
        }

        headerBinding.exerciseInfo.optionTextView.text = itemView.context.getString(
            R.string.txt_show_details
        )
        // Clicks go to an ActionClickListener created with code 10, the listener and this
        // exercise; each bind replaces the previous listener.
        headerBinding.exerciseInfo.optionCard.setOnClickListener(
            ActionClickListener(
                10, listener, data
            )
        )
        headerBinding.exerciseInfo.optionCard.setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
            )
        )
        (headerBinding.toolbar.firstView as MaterialCardView).setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
            )
        )

        // Both views are reset to their defaults before the viewType switch, so a recycled holder
        // does not keep the circuit label or hidden toolbar from an earlier type. Any viewType
        // other than 1 or 3 keeps these defaults.
        binding.firstText.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE

        // 1 shows the circuit label, 3 hides the toolbar
        when (viewType) {
            1 -> {
                binding.firstText.visibility = View.VISIBLE
                // circuitLaps is passed as text into txt_circuit_label; for example, 3 laps pass
                // "3" as the format argument.
                binding.firstText.text = itemView.context.getString(
                    R.string.txt_circuit_label,
                    data.circuitLaps.toString()
                )
            }
            3 -> {
                binding.toolbar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
