/*
 * Fills a lazy list in a fixed order: the assistant header, an optional diary fallback item, one
 * item per customization section, then a footer. Each constructor value is passed down to the item
 * objects, and compact becomes the header's enabled flag. Positions follow this order, so with
 * showHeader true and three sections there are six items, and five without the header.
 */
package app.diary.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization

@Suppress("LambdaName")
internal class HomeTabSectionsList(
    private val showHeader: Boolean,
    private val customization: HomeTabCustomization,
    private val compact: Boolean,
    private val onAction: (HomeAction) -> Unit,
    private val index: Int,
    private val primaryColor: Long,
    private val secondaryColor: Long,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Each item body is wrapped in a tracked composable lambda with a fixed key
        scope.item(content = a3.b_2.x(156930724, QrConfigItem(compact, onAction, index), true))
        if (showHeader) {
            scope.item(
                content = a3.b_2.x(
                    994541161,
                    DiaryFallbackItem(onAction, index, customization, primaryColor, secondaryColor),
                    true
                )
            )
        }
        val sections = customization.sections
        // An empty sections list adds no items here, leaving only the header items and the footer.
        scope.items(
            sections.size,
            contentType = SectionContentType(sections, NullContentType.INSTANCE),
            itemContent = a3.b_2.x(
                -632812321,
                SectionListItem(sections, onAction, index, primaryColor, secondaryColor),
                true
            )
        )
        scope.item(content = HomeTabComposableSingletons.footer)
    }
}
