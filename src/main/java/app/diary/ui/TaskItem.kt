package app.diary.ui

import app.ui.support.g0
import nav.externalactivities.ExternalActivitiesArgs
import app.externalactivity.ExternalActivityUiState
import f0.l8_2
import j0.z2_2
import w.i1_2

/**
 * Lazy-list item showing the task name, falling back to the activity name from the navigation
 * arguments.
 */
class TaskItem(
    @JvmField val scheduleState: z2_2<ExternalActivityUiState>,
    @JvmField val profile: ExternalActivitiesArgs
) : (x.f_2, j0.g_2, Int) -> Unit {

    override fun invoke(
        itemScope: x.f_2,
        composer: j0.g_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.w()
        } else {
            // Uses the task name once loaded, so the title is never blank before data arrives.
            val tmp0_text =
                scheduleState.value.externalActivityData
                    ?.task
                    ?.name ?: profile.activity.name
            val tmp1_style = g0.E(composer)
            val tmp2_modifier = i1_2.f(u0.h_2.a_2.v)
            val padding = 16f

            // The text fills the width with 16 padding on start, top and end.
            l8_2.b(
                tmp0_text, vc.a_2.U(tmp2_modifier, padding, padding, padding, 0.0f, 8), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, tmp1_style, composer, 0, 0, 32764
            )
        }
    }
}
