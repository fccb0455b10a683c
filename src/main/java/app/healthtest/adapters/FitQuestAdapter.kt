/*
 * Lists one row per entry of fitQuestData.values, showing that entry's date, and fills each row's
 * content layout with table rows built from fitQuestData.tableData. The table is the same for
 * every position, so rows differ only in their date. On each bind, a click listener built from the
 * content layout and arrow image is attached to the row.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import app.databinding.ItemTableTestInfoBinding
import app.databinding.MultiLayoutRowBinding
import app.ui.listeners2.ActionClickListener

class FitQuestAdapter(
    val fitQuestData: FitQuestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FitQuestViewHolder(
            ItemTableTestInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun getItemCount(): Int {
        // Only values sets the count, and the size of tableData has no effect on it; an empty
        // values list shows no rows.
        return fitQuestData.values.size
    }

    /**
     * Every bind clears contentLayout, including rows left by an earlier bind of a recycled holder,
     * and adds a fresh set of table rows to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FitQuestViewHolder.
        holder as FitQuestViewHolder
        val value = fitQuestData.values[position]
        val table = fitQuestData.tableData
        holder.binding.dateText.text = value.date

        with(holder.binding) {
            with(holder.itemView) {

                val inflater = LayoutInflater.from(context)

                contentLayout.removeAllViews()

                table.values.forEachIndexed { index, pair ->
                    val row = MultiLayoutRowBinding.inflateDoubleRow(inflater)
                    (row.secondView as TextView).text = pair.first
                    (row.thirdView as TextView).text = pair.second
                    // Only the first table row hides its firstView; with three pairs, the rows at
                    // index 1 and 2 keep it visible.
                    if (index == 0) row.firstView.isVisible = false
                    contentLayout.addView(row.rootGroup)
                }

                ActionClickListener(6, contentLayout, arrowImage).also {
                    holder.itemView.setOnClickListener(it)
                }

            }
        }
    }
}
