/*
 * Provides the inflate function that `AndroidViewBinding` needs to build `DoubleTextHeaderBinding`
 * from the `item_header_double_text` layout.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DoubleTextHeaderBinding
import com.proyecto.elcomplex.tgcustom.R

object ItemHeaderDoubleTextInflater : (LayoutInflater, ViewGroup, Boolean) -> DoubleTextHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DoubleTextHeaderBinding {
        // The view is inflated without attaching, so `bind` always gets the layout root itself. It
        // is then added to `parent` only when `attachToParent` asks for it.
        val view = inflater.inflate(R.layout.item_header_double_text, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        return DoubleTextHeaderBinding.bind(view)
    }
}
