package app.diary.ui

import app.ui.support.g0
import androidx.appcompat.widget.p0_2
import androidx.compose.ui.platform.q2
import androidx.fragment.app.a1_2
import app.externalactivity.ExternalActivityUiState
import com.proyecto.elcomplex.tgcustom.R
import f0.l8_2
import j0.z2_2
import java.util.Locale
import n1.r_2
import t.t1_2
import w.i1_2
import w.p_2
import w.z0_2

/**
 * Lazy-list item with a premium icon beside the credit count; it emits nothing while the credit
 * amount is null.
 */
class CreditsItem(@JvmField val scheduleState: z2_2<ExternalActivityUiState>) : (x.f_2, j0.g_2, Int) -> Unit {

    override fun invoke(
        itemScope: x.f_2,
        composer: j0.g_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.w()
        } else if (scheduleState.value.externalActivityData?.amountCredits != null) {
            val modifierCompanion = u0.h_2.a_2.v
            val fillWidth = i1_2.f(modifierCompanion)
            val padding = 16f
            // Padding is 16 on start, top and end, and 0 on the bottom.
            val rowModifier = vc.a_2.U(fillWidth, padding, padding, padding, 0.0f, 8)

            // Row holding the premium icon and the credits text
            composer.e(693286680)
            val rowPolicy = z0_2.a(w.c_2.a, u0.a_2.a_3.j, composer)
            composer.e(-1323940314)
            val localDensity = androidx.compose.ui.platform.z0_2.e_3
            val density = composer.v(localDensity) as h2.b_2
            val localLayoutDirection = androidx.compose.ui.platform.z0_2.k_3
            val layoutDirection = composer.v(localLayoutDirection) as h2.j_2
            val localViewConfiguration = androidx.compose.ui.platform.z0_2.o_2
            val viewConfiguration = composer.v(localViewConfiguration) as q2
            val nodeFactory = p1.f_2.a_2.b_4
            val rowContent = r_2.b(rowModifier)
            // Layout nodes can only be emitted through the expected applier type; anything else
            // aborts composition.
            if (composer.u() !is j0.d_2) {
                a1.g_2.M()
                throw NullPointerException()
            }
            composer.r()
            // While inserting, a new node is created; on recomposition the existing node is
            // reused.
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.A()
            }
            composer.t()
            val setMeasurePolicy = p1.f_2.a_2.e_3
            // Measure policy, density, layout direction and view configuration are written to the
            // node in this order, matching the column blocks below.
            a1.g_2.Z(composer, rowPolicy, setMeasurePolicy)
            val setDensity = p1.f_2.a_2.d_5
            a1.g_2.Z(composer, density, setDensity)
            val setLayoutDirection = p1.f_2.a_2.f
            a1.g_2.Z(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = p1.f_2.a_2.g
            androidx.activity.result.d_2.f(
                0, rowContent, p0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer,
                2058660585, -678309503
            )

            // Column with the premium icon
            composer.e(-483455358)
            val verticalArrangement = w.c_2.c
            val startAlignment = u0.a_2.a_3.m
            val iconColumnPolicy = p_2.a(verticalArrangement, startAlignment, composer)
            composer.e(-1323940314)
            val iconDensity = composer.v(localDensity) as h2.b_2
            val iconLayoutDirection = composer.v(localLayoutDirection) as h2.j_2
            val iconViewConfiguration = composer.v(localViewConfiguration) as q2
            val iconColumnContent = r_2.b(modifierCompanion)
            if (composer.u() !is j0.d_2) {
                a1.g_2.M()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.A()
            }
            androidx.activity.result.d_2.f(
                0, iconColumnContent,
                a1_2.l(
                    composer, composer, iconColumnPolicy, setMeasurePolicy, composer, iconDensity, setDensity,
                    composer, iconLayoutDirection, setLayoutDirection, composer, iconViewConfiguration,
                    setViewConfiguration, composer
                ), composer, 2058660585,
                -1163856341
            )
            // Premium icon drawn at 34 square.
            t1_2.a(
                vc.a_2.V(R.drawable.ic_premium, composer), null, i1_2.k(modifierCompanion, 34f), null,
                null, 0.0f, null, composer, 440, 120
            )
            // These closes unwind the icon column and its node group, then the row's own groups,
            // before the text column opens.
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Column with the credits text
            composer.e(-483455358)
            val textColumnPolicy = p_2.a(verticalArrangement, startAlignment, composer)
            composer.e(-1323940314)
            val textDensity = composer.v(localDensity) as h2.b_2
            val textLayoutDirection = composer.v(localLayoutDirection) as h2.j_2
            val textViewConfiguration = composer.v(localViewConfiguration) as q2
            val textColumnContent = r_2.b(modifierCompanion)
            if (composer.u() !is j0.d_2) {
                a1.g_2.M()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.A()
            }
            androidx.activity.result.d_2.f(
                0, textColumnContent,
                a1_2.l(
                    composer, composer, textColumnPolicy, setMeasurePolicy, composer, textDensity, setDensity,
                    composer, textLayoutDirection, setLayoutDirection, composer, textViewConfiguration,
                    setViewConfiguration, composer
                ), composer, 2058660585,
                -1163856341
            )

            // Builds text such as "5 credits" from the amount and the lowercase label; Locale.ROOT
            // keeps the lowercasing free of locale rules.
            val tmp3_text = String.format(
                "%d %s",
                scheduleState.value.externalActivityData?.amountCredits,
                na.a_2.G0(R.string.txt_credits_label, composer).lowercase(Locale.ROOT)
            )
            val textStyle = g0.u(composer)
            // Fills the width with 16 of start padding to separate the text from the icon.
            val textModifier = vc.a_2.U(i1_2.e(modifierCompanion), padding, 0.0f, 0.0f, 0.0f, 14)
            val textAlign = g2.h_2(3)

            // The text is limited to one line.
            l8_2.b(
                tmp3_text, textModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 1, null,
                textStyle, composer, 48, 3072, 24060
            )
            // Closes the remaining groups opened for the text column and the row.
            androidx.activity.result.d_2.g(composer)
        }
    }
}
