/*
 * Lists strings in a RecyclerView under a toolbar so the user can pick one. newInstance sets
 * items, title and color, and the caller assigns listener afterward. All three go to
 * SingleSelectorAdapter in onViewCreated. The toolbar back button dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardPairBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.ui.ToolbarComponent

class SingleSelectorDialogFragment : DialogFragment() {

    /**
     * Given to the adapter once in onViewCreated; assigning it later does not reach the existing
     * adapter.
     */
    @JvmField var listener: OnItemSelectedListener? = null
    var items = arrayListOf<String>()
    var title: String? = null
    var colorCustom: Int? = null

    lateinit var binding: CardPairBinding

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(colorCustom :Int, title: String, items: ArrayList<String>): SingleSelectorDialogFragment {
            val frag = SingleSelectorDialogFragment()
            frag.items = items
            frag.title = title
            frag.colorCustom = colorCustom
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app theme rather than a dialog style, and isCancelable stays at its default, so
        // back presses can close it.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Binds CardPairBinding to the selector layout, whose views must match what that binding
        // expects.
        layoutInflater.inflate(R.layout.fragment_single_selector_dialog, null, false).let { view ->
            binding = CardPairBinding.bind(view)
            return binding.root
        }

    }

    /**
     * firstView and secondView are cast to RecyclerView and ToolbarComponent; other view types in
     * the layout would throw ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A null title leaves the toolbar's title unchanged.
        title?.let {
            (binding.secondView as ToolbarComponent).setTitle(it)
        }

        (binding.secondView as ToolbarComponent).toolbarBinding.backButton.setOnClickListener {
            dismiss()
        }

        (binding.firstView as RecyclerView).setHasFixedSize(true)
        (binding.firstView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.firstView as RecyclerView).adapter = SingleSelectorAdapter(
            items,
            listener,
            colorCustom ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
        )
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
