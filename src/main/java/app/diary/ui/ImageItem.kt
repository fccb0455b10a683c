package app.diary.ui

import nav.externalactivities.ExternalActivitiesArgs
import w.i1_2

/**
 * Lazy-list item showing the activity photo loaded from its URL.
 */
class ImageItem(@JvmField val profile: ExternalActivitiesArgs) : (x.f_2, j0.g_2, Int) -> Unit {

    override fun invoke(
        itemScope: x.f_2,
        composer: j0.g_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.w()
        } else {
            // The photo fills the width, is fixed at 204 tall, and has 16 of top padding.
            x4.o.a(
                profile.activity.urlPhoto,
                null,
                vc.a_2.U(i1_2.g(i1_2.f(u0.h_2.a_2.v), 204f), 0.0f, 16f, 0.0f, 0.0f, 13),
                null,
                null,
                null,
                n1.f_2.a_2.d,
                0.0f,
                null,
                0,
                composer,
                1573296,
                952,
            )
        }
    }
}
