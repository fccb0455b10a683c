/*
 * Diet screen events: a dialog toggle, shown by default, or today's diet data.
 */
package app.center

import com.zalnerix.common.entities.uimodel.diary.DietTodayData

sealed class DietEvent {
    data class ShowDialog(val show: Boolean = true) : DietEvent()
    data class DietData(val dietData: DietTodayData) : DietEvent()
}
