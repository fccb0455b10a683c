package app.training

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.training.view.ExerciseDetailView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The exercise menu's choices (ExerciseDialogs.showExerciseMenu): replace or delete [exercise]. In a
 * session the member may not edit, either choice tells the screen so (onExerciseDeleted).
 */
internal class ExerciseMenuItemListener(
    private val exerciseView: ExerciseDetailView,
    private val exercise: Exercise,
    private val isEditable: Boolean
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.btn_replace_exercise && item.itemId != R.id.btn_delete_exercise) return false
        when {
            !isEditable -> exerciseView.onExerciseDeleted()
            item.itemId == R.id.btn_replace_exercise -> exerciseView.onExerciseReplaced(exercise)
            else -> exerciseView.onExerciseRemoved(exercise)
        }
        return true
    }
}
