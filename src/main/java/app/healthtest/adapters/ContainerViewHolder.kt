package app.healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BasicHealthTestBinding

/**
 * The binding root group must be a LinearLayout, or this cast fails.
 */
class ContainerViewHolder(val binding : BasicHealthTestBinding) : RecyclerView.ViewHolder(binding.rootGroup as LinearLayout)
