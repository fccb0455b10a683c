package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabeledIconBinding

/**
 * The blood pressure list's header row (BloodPressureAdapter): its binding holds the assistant, chart, legend and texts.
 */
class HeaderViewHolder(val binding: LabeledIconBinding) : RecyclerView.ViewHolder(binding.getRoot())
