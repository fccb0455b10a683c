package app.databinding.videocall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * Binding of a professional's row of the new chat (layout item_choose_professionals): missing from
 * the sources, written from ProfessionalsForNewChatAdapter, which binds the photo, name and category
 * and tints the row's button with [tintColor].
 */
class ItemChooseProfessionalsBinding private constructor(
    private val rootView: View,
    val avatar: ImageView,
    val nameText: TextView,
    val categoryText: TextView,
    val actionButton: ImageView
) : ViewBinding {

    /** The centre's colour the row's button takes. */
    var tintColor: Int = 0

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChooseProfessionalsBinding {
            val root = inflater.inflate(R.layout.item_choose_professionals, parent, false)
            if (attachToParent) parent?.addView(root)
            return ItemChooseProfessionalsBinding(
                root,
                root.findViewById<ImageView>(R.id.avatar)!!,
                root.findViewById<TextView>(R.id.name_text)!!,
                root.findViewById<TextView>(R.id.category_text)!!,
                root.findViewById<ImageView>(R.id.action_button)!!
            )
        }
    }
}
