package app.ui.support

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookups the hand-written bindings call (missing; written from its callers). */
object ViewFinder {

    /** The descendant of [view] with [id], or null (ViewBindings.findChildViewById). */
    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
