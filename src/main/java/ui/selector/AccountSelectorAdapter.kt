/*
 * Lists accounts for choosing one, with a single header row above them and a radio button on the
 * row at selectedPosition. Adapter positions are one higher than indexes into accounts because row
 * 0 is the header. The adapter hands itself to a TaskClickListener for each account row.
 * selectedPosition is internal and never changed in this class, so the selection is set from
 * elsewhere before a rebind.
 */
package ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountItemBaseBinding
import app.binding.HeaderAccountSelectorBinding
import app.chat.ui.TaskClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.login.Account
import extensions.toSpanned

class AccountSelectorAdapter(
    internal val accounts: List<Account>,
    internal val listener: AccountSelectorListener,
    private val bindingVariableId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Uses adapter positions, header included, so the first account is 1. NO_POSITION (-1) means
     * nothing is checked.
     */
    internal var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Each position is its own view type, so only position 0 gets the header layout and rows are
     * never reused across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(
                HeaderAccountSelectorBinding.inflate(inflater, parent, false).root
            )
            else -> {
                val holder = AccountViewHolder(
                    AccountItemBaseBinding.inflate(inflater, parent, false)
                )
                // The colour id is given once at creation, since every account row shares it.
                holder.binding.selectedColor = bindingVariableId
                holder
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows one row.
        return accounts.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AccountViewHolder) {
            // The listener receives the adapter position, not the account index.
            holder.binding.itemClickArea.setOnClickListener(
                TaskClickListener(position, 2, this)
            )

            // Shifts past the header. For example, position 1 shows accounts[0].
            val account = accounts[position - 1]
            // The > 0 check means the header position can never count as selected.
            val isSelected = selectedPosition > 0 && selectedPosition == position
            // Only the final row hides its separator. With 3 accounts, itemCount is 4, so position
            // 3 gives 4 >= 4 and turns INVISIBLE.
            val isLastPosition = (position + 1) >= itemCount
            holder.binding.run {
                val view = accountAvatar
                // The avatar is loaded with Glide, which caches both the source and the
                // transformed image on disk.
                Glide.with(view)
                    .load(account.photo)
                    .thumbnail(Glide.with(view).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)
                accountName.text = account.name
                centerName.text = account.centerName.toSpanned()
                accountRadio.isChecked = isSelected
                separator.visibility = if (isLastPosition) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
