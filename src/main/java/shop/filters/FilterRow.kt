package shop.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the shop's filter list whose click runs [listener] (app.ui.listeners.ClickAction kind 25). */
class FilterRow(view: View, @JvmField val listener: () -> Unit) : RecyclerView.ViewHolder(view)
