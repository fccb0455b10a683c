/*
 * Shows registrable centres as checkbox rows. Each row is checked only when its centre's id equals
 * selectedId, with -1 meaning none. Row clicks go to a PlaceClickListener built with this adapter
 * and the row position. updateList swaps in a new list and either keeps the selection or clears it
 * and tells the listener.
 */
package ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.PlaceClickListener
import app.ui.binding.CheckBoxDialogBinding
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import extensions.toSpanned

class CenterSelectorAdapter(
    originalCenters: ArrayList<CentersToRegisterItem>,
    @JvmField internal val listener: CenterSelectorListener,
    private val bindingVariableId: Int,
    private val bindingSize: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, so updateList's clear never touches the list the caller
     * passed in.
     */
    @JvmField internal val centers = arrayListOf<CentersToRegisterItem>()
    /**
     * Selection is held by centre id, not row, so it survives the list being reordered or
     * filtered.
     */
    @JvmField internal var selectedId = -1
    @JvmField internal var previousSelectedId = -1

    init {
        centers.addAll(originalCenters)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CenterViewHolder(
            CheckBoxDialogBinding.inflate(
                inflater, parent, false
            )
        ).apply {
            // Colour and size ids are applied once per created row, since they are the same for
            // every centre.
            binding.setColor(bindingVariableId)
            binding.setSecondaryValue(bindingSize)
        }
    }

    override fun getItemCount(): Int {
        return centers.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // There is only one view type, so every holder here is a CenterViewHolder.
        val centerHolder = holder as CenterViewHolder
        val center = centers[position]
        val isSelected = selectedId == center.id

        centerHolder.binding.run {
            // The old listener is removed before setting isChecked, so a reused row's previous
            // listener does not fire on this programmatic change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = center.name.toSpanned()
            checkBox.isChecked = isSelected
            // The secondary text view is always hidden in this list.
            textView.visibility = View.GONE
            centerHolder.itemView.setOnClickListener(
                PlaceClickListener(position, 1, this@CenterSelectorAdapter)
            )
        }
    }

    /**
     * Shows [newCenters] (a search's result); the selection stays only while its centre is among
     * them, otherwise it is cleared and the listener told that none is selected.
     */
    fun updateList(newCenters: List<CentersToRegisterItem>) {
        centers.clear()
        centers.addAll(newCenters)
        // For example, with selectedId 7, new ids [3, 7] give index 1 and keep the selection,
        // while [3, 5] give -1 and clear it.
        val index = newCenters.indexOfFirst { it.id == selectedId }
        if (index < 0) {
            previousSelectedId = -1
            selectedId = -1
            listener.onCenterSelected(null)
        } else {
            previousSelectedId = index
        }
        // The whole list may differ, so every row is rebound.
        notifyDataSetChanged()
    }
}
