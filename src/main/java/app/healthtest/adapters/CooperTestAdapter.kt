/*
 * Builds a list with a header row at position 0 and one row per Cooper test after it, so a test's
 * index is always its position minus one. The header is bound from the header data and the miles
 * flag. Each test row shows its date, its distance in miles or meters with the unit label, and a
 * legend table rebuilt from the shared legend on every bind. Tapping a row calls showLegend, which
 * shows or hides that row's legend container and changes its padding to match.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding
import app.databinding.MultiLayoutRowBinding
import app.testdata.HeaderTestData
import app.ui.binding.DoubleHeaderRowBinding
import app.ui.binding2.ScorePercentageBinding
import numbers.NumberFormatter
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData

class CooperTestAdapter(
    private val data: HeaderTestData,
    private val cooperData: CooperTestData,
    private val useMiles: Boolean,
    private val unit: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One header row plus one row per test, so three tests give a count of four.
     */
    override fun getItemCount(): Int = 1 + cooperData.tests.size

    // The first row is the header, the rest are test rows
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 0 binds the content_cooper_test layout as the header; every other type makes a
        // test row holder that captures the adapter's miles flag and unit label.
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.content_cooper_test, parent, false)
                val binding = ScorePercentageBinding.bind(view)
                CooperHeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemTableTestInfoBinding.inflate(layoutInflater, parent)
                CooperItemViewHolder(useMiles, unit, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CooperHeaderViewHolder -> {
                holder.mapToUi(data, useMiles)
            }
            else -> {
                // onCreateViewHolder builds a CooperItemViewHolder for every non-header type, so
                // this cast holds for any holder that is not the header.
                holder as CooperItemViewHolder
                // Subtracting one skips the header row, so position 1 reads tests[0].
                val item = cooperData.tests[position - 1]
                val legend = cooperData.legend
                holder.itemBinding.dateText.text = DateUtils.format(holder.itemView.context, item.date)
                //Calculate the value of the test
                val value = when(holder.useMiles) {
                    true -> {
                        // Meters become kilometers and are then scaled by the kilometer-to-mile
                        // factor: 3000 meters gives 3 km, then 1.864113, and NumberFormatter.round
                        // is called on that with 2.
                        NumberFormatter.round(0.621371 * (item.meters / 1000), 2)
                    }
                    else -> NumberFormatter.round(item.meters.toDouble(), 2)
                }

                // The unit text comes from the constructor and is not derived from useMiles, so
                // the caller must pass a label that matches the flag.
                holder.itemBinding.valueText.text = holder.itemView.context.getString(
                    R.string.txt_distance_flexibility,
                    NumberFormatter.format(value),
                    holder.unit
                )

                val layoutInflater = LayoutInflater.from(holder.itemView.context)
                // Legend rows are rebuilt on every bind, so rows from earlier binds of a recycled
                // holder are cleared first.
                val layoutContainer = holder.itemBinding.contentLayout
                layoutContainer.removeAllViews()

                //Header section
                DoubleHeaderRowBinding.inflate(layoutInflater).apply {
                    (firstView as TextView).text = holder.itemView.context.getString(R.string.txt_categories)
                    (secondView as TextView).text = legend.identifiers[0]
                    // The header row pairs the categories label with the legend's first
                    // identifier, so the legend needs at least one identifier. It is added before
                    // the category rows so that it sits on top.
                    layoutContainer.addView(rootGroup as LinearLayout)
                }

                //legend rows
                legend.categories.entries.toList().forEach { (t, u) ->
                    MultiLayoutRowBinding.inflateDoubleRow(layoutInflater).apply {
                        (secondView as TextView).text = t
                        (thirdView as TextView).text = u
                        // Each legend category becomes a row with its key in the second column and
                        // its value in the third, in the map's iteration order.
                        layoutContainer.addView((rootGroup as LinearLayout))
                    }
                }

                // The listener is set again on each bind, so a recycled holder toggles the
                // container that belongs to its current row.
                holder.itemView.setOnClickListener {
                    showLegend(layoutContainer, holder)
                }
            }
        }
    }

    /**
     * Toggles on visibility alone: a GONE container becomes VISIBLE with 32 px padding on every
     * side. Any other state, INVISIBLE included, becomes GONE with the bottom padding set to zero.
     * The first tap therefore depends on the visibility set in the layout.
     */
    private fun showLegend(layoutContainer: LinearLayout, holder: CooperItemViewHolder) {
        if (layoutContainer.visibility == View.GONE) {
            holder.itemView.setPadding(
                32, 32, 32, 32
            )
            layoutContainer.visibility = View.VISIBLE
        } else {
            holder.itemView.setPadding(
                32, 32, 32, 0
            )
            layoutContainer.visibility = View.GONE
        }
    }
}
