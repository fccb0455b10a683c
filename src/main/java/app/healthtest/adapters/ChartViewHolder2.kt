package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderChartTabsBinding

/**
 * Exposes the header chart tabs binding for its item view.
 */
class ChartViewHolder2(val binding: HeaderChartTabsBinding) :
    RecyclerView.ViewHolder(binding.root)
