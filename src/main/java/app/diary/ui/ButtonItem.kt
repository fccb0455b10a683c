package app.diary.ui

import app.ui.components.ToolbarConfig
import app.components.header

/**
 * Lazy-list item that draws the header with an icon button wired to onClick.
 */
class ButtonItem(@JvmField val onClick: () -> Unit) : (x.f_2, j0.g_2, Int) -> Unit {

    override fun invoke(
        itemScope: x.f_2,
        composer: j0.g_2,
        changed: Int
    ) {
        // When the changed bits show nothing new and the composer can skip, the item reuses its
        // last output.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.w()
        } else {
            // The icon button is tinted with a fixed color rather than the theme colors.
            val tmp0_toolbarConfig = ToolbarConfig(
                textIconButton = true,
                onClickIconButton = onClick,
                iconColor = z0.r_2(z0.r_2.d),
            )

            header(tmp0_toolbarConfig, 0, null, composer, 56, 4)
        }
    }
}
