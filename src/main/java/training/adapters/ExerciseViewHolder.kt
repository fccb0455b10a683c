/*
 * Shows one exercise's description and muscle group, and keeps the observation input's pending
 * delayed save. SearchTextWatcher stores its Timer and scheduled task in searchTimer and
 * pendingSave, and save() lets the caller flush that task at once.
 */
package training.adapters

import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.DescriptionBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import java.util.Timer
import java.util.TimerTask
import trainingsession.navigation.MuscleGroupFragment
import android.view.View

class ExerciseViewHolder(
    searchText: String?,
    val binding: DescriptionBaseBinding,
    val isEditable: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }

    var searchTimer: Timer? = null

    /** The observation's delayed save that SearchTextWatcher scheduled last. */
    var pendingSave: TimerTask? = null

    /** Saves the typed observation now (the details' save button) instead of after the typing pause. */
    fun save() {
        // Cancelling first stops the timer from firing the same task again after it runs here;
        // pendingSave then runs on the caller's thread, and clearing it makes a second save() do
        // nothing.
        searchTimer?.cancel()
        pendingSave?.run()
        pendingSave = null
    }

    /** Moves the observation input to the end of its text. */
    fun scrollToEnd() {
        binding.searchInput.setSelection(binding.searchInput.length())
    }

    init {
        binding.searchInput.setText(searchText)
    }

    fun bind(item: Exercise) {
        // A null, empty or "." description shows the no-description text instead.
        binding.textSecond.text = if (item.description.isNullOrEmpty() ||
            item.description == "."
        ) {
            itemView.context.getString(R.string.txt_not_description_exercise)
        } else {
            item.description ?: itemView.context.getString(R.string.txt_not_description_exercise)
        }
        // Holders are reused, so the else branch must hide any muscle views that a previous item
        // showed.
        if (item.idGroupMuscle > 0) {
            binding.layoutSecond.visibility = View.VISIBLE
            binding.textFourth.visibility = View.VISIBLE
            binding.iconFirst.visibility = View.VISIBLE
            binding.textFifth.text = item.groupMuscleSet
            binding.textThird.text = item.groupMuscle
            // An id missing from muscleImages falls back to img_todos, so both layers are then the
            // same image.
            val idImage = MuscleGroupFragment.muscleImages[item.idGroupMuscle] ?: R.drawable.img_todos
            val bitmap = arrayOf(
                ContextCompat.getDrawable(itemView.context, R.drawable.img_todos),
                ContextCompat.getDrawable(itemView.context, idImage)
            )
            // The first array entry is drawn underneath, so the muscle image sits on top of
            // img_todos.
            val ldrawable = LayerDrawable(bitmap)
            binding.iconFirst.setImageDrawable(ldrawable)
        } else {
            binding.layoutSecond.visibility = View.GONE
            binding.textFourth.visibility = View.GONE
            binding.iconFirst.visibility = View.GONE
        }
    }
}
