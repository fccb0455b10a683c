/*
 * Lists strings as radio-button rows in a RecyclerView: onCreateViewHolder inflates each row,
 * tints it with selectedIndex and records the item count in the holder, and onBindViewHolder sets
 * the row text, a click handler carrying the row's position, radio button and listener, and hides
 * the divider on the last row.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractRadioBinding

class SingleSelectorAdapter(
    val elementList: ArrayList<String>,
    val listener: SingleSelectorDialogFragment.OnItemSelectedListener?,
    val selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return elementList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SelectorItemViewHolder.
        val itemHolder = holder as SelectorItemViewHolder
        val element = elementList[position]
        val itemBinding = itemHolder.binding
        val selector = itemBinding.radioButton
        selector.text = element
        // Each row's click handler captures its own position and radio button. The binding's
        // separatorView is the row's clicker (single_selector_clicker), rootLayout its divider (ly_separator).
        itemBinding.separatorView.setOnClickListener(SelectionClickListener(position, 0, selector, listener))
        // The last row shows no divider
        if (position == itemHolder.itemPosition - 1) {
            itemBinding.rootLayout.visibility = View.GONE
        } else {
            itemBinding.rootLayout.visibility = View.VISIBLE
        }
    }

    /**
     * itemCount is captured here, so with three elements the holder stores 3 and the row bound at
     * position 2 hides its divider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectorItemViewHolder(AbstractRadioBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).also {
            it.setColor(selectedIndex)
        }, itemCount)
    }
}
