package itembinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * The exercise history's header row (layout item_exercise_history_header): the exercise's name.
 * Missing from the sources; written from SimpleBindingViewHolder and SessionHistoryAdapter (which
 * names it layouts.ExerciseHeaderBinding).
 */
class SimpleBinding(private val rootView: View, val firstView: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): SimpleBinding {
            val root = inflater.inflate(R.layout.item_exercise_history_header, parent, false)
            if (attachToRoot) parent?.addView(root)
            return SimpleBinding(root, root.findViewById<TextView>(R.id.tv_exercise_history_title)!!)
        }
    }
}
