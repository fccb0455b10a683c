package runnables

import androidx.recyclerview.widget.RecyclerView

/**
 * A job posted to run later (app.callbacks2.FragmentCallback case 5 posts kind 5 200 ms after it refills
 * the group call's participants adapter): kind 5 tells the adapter its whole list changed.
 */
class DelayedAction(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as RecyclerView.Adapter<*>).notifyDataSetChanged()
        }
    }
}
