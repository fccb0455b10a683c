package app.diet

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * An intake's "how it is made" row (item_intake_menu_diet_elaboration), written from its caller
 * IntakeMenuViewHolder: the text and the row's root layout.
 */
class ItemIntakeMenuDietElaborationBinding(val rootLayout: LinearLayout, val elaboration: TextView) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater): ItemIntakeMenuDietElaborationBinding {
            val root = inflater.inflate(R.layout.item_intake_menu_diet_elaboration, null, false) as LinearLayout
            return ItemIntakeMenuDietElaborationBinding(root, root.findViewById<TextView>(R.id.tv_diet_intake_menu_elaboration)!!)
        }
    }
}
