/*
 * Inflates the header_professionals layout and wraps its root LinearLayout with the toolbar,
 * category title, search component and no-results text. The private constructor means instances
 * come only from inflate, which looks up all four views at once.
 */
package app.databinding.videocall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.components.SearchInputComponent

/**
 * View binding of the new chat's header row (layout header_professionals): missing from the sources,
 * written from its users, ProfessionalsForNewChatAdapter and ProfessionalsTabViewHolder.
 */
class HeaderProfessionalsBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val categoryTitle: TextView,
    val searchComponent: SearchInputComponent,
    val tvFilterWithoutResults: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderProfessionalsBinding {
            // Passing false keeps the inflated root as the return value while the parent still
            // supplies layout params; a root that is not a LinearLayout throws ClassCastException.
            val root = inflater.inflate(R.layout.header_professionals, parent, false) as LinearLayout
            // Attachment is done by hand, and a null parent silently skips it.
            if (attachToParent) parent?.addView(root)
            // Each lookup is forced with !!, so a missing id throws NullPointerException here.
            return HeaderProfessionalsBinding(
                root,
                root.findViewById<Toolbar>(R.id.toolbar)!!,
                root.findViewById<TextView>(R.id.category_title)!!,
                root.findViewById<SearchInputComponent>(R.id.search_component)!!,
                root.findViewById<TextView>(R.id.tv_filter_without_results)!!
            )
        }
    }
}
