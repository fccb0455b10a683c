package app.diary.ui

import app.ui.support.g0
import app.externalactivity.ExternalActivityUiState
import f0.l8_2
import j0.z2_2

/**
 * Lazy-list item showing the role name from the current schedule state.
 */
class RoleItem(@JvmField val scheduleState: z2_2<ExternalActivityUiState>) : (x.f_2, j0.g_2, Int) -> Unit {

    override fun invoke(
        itemScope: x.f_2,
        composer: j0.g_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.w()
        } else {
            // Falls back to an empty string while data or role is absent, so the text still lays
            // out.
            val tmp0_text =
                scheduleState.value.externalActivityData
                    ?.role
                    ?.name ?: ""
            val tmp1_style = g0.v(composer)

            // The text is padded horizontally by 16 on each side.
            l8_2.b(
                tmp0_text, vc.a_2.S(u0.h_2.a_2.v, 16f, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, null, tmp1_style, composer, 48, 0, 32764
            )
        }
    }
}
