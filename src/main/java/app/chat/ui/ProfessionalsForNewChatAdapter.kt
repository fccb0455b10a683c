/*
 * Shows one category's staff in a list that starts with a header row. At construction the adapter
 * copies the category's staff into professionals and reports one extra item for the header. It
 * picks the view type by position: position 0 is the header, and every later position maps to
 * professionals at position minus one. Both holder types receive the same CombinedListener. Item
 * rows also get the tint colour when created and a click dispatcher bound to their professional
 * each time they are bound.
 */
package app.chat.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.CombinedListener
import app.databinding.videocall.HeaderProfessionalsBinding
import app.databinding.videocall.ItemChooseProfessionalsBinding
import app.ui.listeners2.ClickDispatcher
import app.ui.listeners2.DelegateViewHolder
import app.ui.listeners2.ProfessionalsTabViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

class ProfessionalsForNewChatAdapter(
    private val category: ProfessionalCategory?,
    private val delegate: CombinedListener,
    private val tintColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; item count and binding read it directly, so whoever changes it has to
     * notify the adapter.
     */
    @JvmField
    val professionals = ArrayList<ProfessionalForNewChat>()

    /**
     * A null category or a null staff list leaves the list empty, so the adapter shows only the
     * header.
     */
    init {
        professionals.apply {
            clear()
            addAll(category?.staff ?: arrayListOf())
        }
    }

    /**
     * One more than the staff count, for the header row: three professionals give four items, and
     * an empty list gives one.
     */
    override fun getItemCount(): Int {
        return professionals.size.plus(1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TAB_ITEM else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rawPosition: Int) {
        if (holder is ProfessionalsTabViewHolder) {
            with(holder) {
                binding.categoryTitle.text = category?.name.orEmpty()
                val showTextNotFound = professionals.isEmpty()
                // The no-results text shows only when the search field holds non-blank text and
                // the list is empty; an empty category with no search text hides it.
                binding.tvFilterWithoutResults.isVisible =
                    binding.searchComponent.getText().trim().isNotEmpty() && showTextNotFound
            }
        } else {
            with(holder as DelegateViewHolder) {
                // Shifts past the header, so adapter position 3 reads professionals[2].
                val position = rawPosition.minus(1)
                val professional = professionals[position]
                Glide.with(binding.avatar)
                    .load(professional.urlPhoto)
                    .thumbnail(Glide.with(binding.avatar).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.avatar)
                binding.nameText.text = professional.name
                binding.categoryText.text = professional.category

                // Each bind installs a new listener that carries the current professional,
                // replacing the one set when the row showed someone else.
                binding.actionButton.setOnClickListener(
                    ClickDispatcher(
                        0,
                        this,
                        professional
                    )
                )
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == TAB_ITEM) {
            val headerBinding = HeaderProfessionalsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The header holder gets the staff count as a plain Int, taken at the moment the
            // holder is created.
            ProfessionalsTabViewHolder(headerBinding, delegate, professionals.size)
        } else {
            val itemBinding = ItemChooseProfessionalsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                tintColor = this@ProfessionalsForNewChatAdapter.tintColor
                actionButton.imageTintList =
                    ColorStateList.valueOf(this@ProfessionalsForNewChatAdapter.tintColor)
            }
            DelegateViewHolder(itemBinding, delegate)
        }
    }

    companion object {
        private const val TAB_ITEM: Int = 1
        private const val ITEM: Int = 2
    }
}
