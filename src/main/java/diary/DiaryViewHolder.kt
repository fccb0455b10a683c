/*
 * Base holder for diary rows: bind just refreshes the callback, and release does nothing unless
 * overridden.
 */
package diary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.diary.DiaryComponentCallback

open class DiaryViewHolder constructor(
    view: View
) : RecyclerView.ViewHolder(view) {

    open fun bind(item: DiaryComponentCallback) {
        item.refresh()
    }

    open fun release() {
    }

}
