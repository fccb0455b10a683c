/*
 * Holds a value row's binding, exposed as a Java field, and uses the binding's rootView as the
 * item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

class BloodPressureValueViewHolder(@JvmField val binding: ItemTableTestInfoBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
