package app.training

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.training.view.ExerciseDetailView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The actions of an exercise's popup menu (ExerciseDialogs.showExerciseMenu): delete or replace the
 * exercise. A read-only list shows both greyed but still clickable, so they act only when
 * [isEditable]. Written from its caller.
 */
class ExerciseMenuItemListener(
    private val exerciseView: ExerciseDetailView,
    private val exercise: Exercise,
    private val isEditable: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (!isEditable) return true
        when (item.itemId) {
            R.id.btn_delete_exercise -> exerciseView.onExerciseRemoved(exercise)
            R.id.btn_replace_exercise -> exerciseView.onExerciseReplaced(exercise)
            else -> return false
        }
        return true
    }
}
