/*
 * Builds the rows of the centers list inside a LazyListScope. Four fixed rows come first: a QR
 * icon row wired to onRetry, a title, a message and the search field. One row per center follows.
 * When centers is null or empty, those rows come from searchResults instead, and when both are
 * null or empty only the four fixed rows appear. Each row receives the selected center,
 * selectedIndex (passed on as flags), the click callback and a Color built from timestamp.
 */
package app.ads.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be handed directly to
 * LazyColumn as its content block.
 */
class CentersLazyColumn (
    private val centers: CentersDataList?,
    private val searchResults: CentersDataList?,
    private val onRetry: () -> Unit,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val selectedIndex: Int,
    private val selectedCenter: CentersData?,
    private val timestamp: Long,
    private val onCenterClick: (CentersData) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            QrIconItem(
                onClick = onRetry
            )
        }

        scope.item {
            CentersTitleItem()
        }

        scope.item {
            CentersMessageItem()
        }

        scope.item {
            CenterSearchItem(
                text = query,
                onValueChange = onQueryChange,
                flags = selectedIndex
            )
        }
        
        // centers wins whenever it holds any item. With 3 centers and 5 search results, 3 center
        // rows follow the fixed rows and the results are ignored. With an empty centers list and 5
        // results, 5 result rows appear.
        if (centers == null || centers.isEmpty()) {
            if (searchResults != null && !searchResults.isEmpty()) {
                // count equals the list size, so the index passed to itemContent always falls
                // inside searchResults.
                scope.items(
                    count = searchResults.size,
                    contentType = CenterListMapperAlt(
                        searchResults,
                        NullMapper
                    ),
                    itemContent = { CentersItemsContentAlt(
                        list = searchResults, index = it,
                        selectedCenter = selectedCenter,
                        textColor = Color(timestamp.toULong()),
                        onCenterSelected = onCenterClick,
                        flags = selectedIndex
                    ) }
                )
            }
        } else {
            // Same row setup as the search branch, but over centers with CentersItemsContent and
            // CenterListMapper.
            scope.items(
                count = centers.size,
                contentType = CenterListMapper(
                    centers,
                    NullLambda
                ),
                itemContent = { CentersItemsContent(
                    list = centers, index = it,
                    selectedCenter = selectedCenter,
                    textColor = Color(timestamp.toULong()),
                    onCenterSelected = onCenterClick,
                    flags = selectedIndex
                ) }
            )
        }
    }
}
