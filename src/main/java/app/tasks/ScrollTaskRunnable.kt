package app.tasks

import androidx.recyclerview.widget.LinearLayoutManager
import app.elbemex.ElbeMexFragment

/**
 * Scrolls the timetable's list to the row [target] once laid out (ElbeMexFragment posts it): kind 1,
 * the first class after now, jumped to; kind 2, the class a booking action names, scrolled to smoothly.
 */
open class ScrollTaskRunnable(private val target: Int, private val kind: Int, private val fragment: ElbeMexFragment) : Runnable {
    override fun run() {
        val list = fragment.binding.bookingList
        when (kind) {
            2 -> list.smoothScrollToPosition(target)
            else -> (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(target, 0)
        }
    }
}

/** The booking action's scroll (ElbeMexFragment's name for kind 2). */
class ScrollRunnable(target: Int, kind: Int, fragment: ElbeMexFragment) : ScrollTaskRunnable(target, kind, fragment)
