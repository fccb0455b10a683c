package app.diet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.proyecto.elcomplex.tgcustom.R

/**
 * An intake's "validate" button (item_intake_menu_button_diet), written from its caller
 * IntakeMenuViewHolder: the card, its icon and label; textColor tints the label.
 */
class ItemIntakeMenuButtonDietBinding(private val rootView: View) : ViewBinding {
    val card: MaterialCardView = rootView.findViewById<MaterialCardView>(R.id.card_intake_menu_validate)!!
    val icon: ImageView = rootView.findViewById<ImageView>(R.id.iv_intake_menu_validate)!!
    private val label: TextView = rootView.findViewById<TextView>(R.id.tv_intake_menu_validate)!!

    /** The menu's position, which the card's colour follows (kept as given). */
    var cardColor: Int = 0

    var textColor: Int = 0
        set(value) {
            field = value
            label.setTextColor(ColorStateList.valueOf(value))
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemIntakeMenuButtonDietBinding =
            ItemIntakeMenuButtonDietBinding(inflater.inflate(R.layout.item_intake_menu_button_diet, parent, attachToParent))
    }
}
