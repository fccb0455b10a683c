package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent

/**
 * Binding of `content_self_training_header` (the self-training list's header row: toolbar, search
 * field, the routine shown and the filter button), written from its callers (obsalin.ui
 * ObsaLinAdapter, RoutineViewHolder, RoutineSelectionListener): the views they read.
 */
class ContentObsaLinHeaderBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: ToolbarComponent = rootView.findViewById<ToolbarComponent>(R.id.toolbar_self_training)!!
    val itemSearchTrainingPlan: SearchObsaLinBinding =
        SearchObsaLinBinding.bind(rootView.findViewById<View>(R.id.item_search_training_plan)!!)
    val tvShowingRoutines: TextView = rootView.findViewById<TextView>(R.id.tv_showing_routines)!!
    val filterButton = FilterButton(rootView.findViewById<View>(R.id.filter_button)!!)

    override fun getRoot(): View = rootView

    /** The filter button: its card, label and icon. */
    class FilterButton(view: View) {
        val cardView: MaterialCardView = view.findViewById<MaterialCardView>(R.id.card_filter_button)!!
        val labelView: TextView = view.findViewById<TextView>(R.id.tv_filter_button)!!
        val iconView: ImageView = view.findViewById<ImageView>(R.id.iv_filter_button)!!
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ContentObsaLinHeaderBinding(view)
    }
}
