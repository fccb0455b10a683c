package app.ads.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList

/**
 * Builds the rows of the centers list: four fixed header items, then one item per center.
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
                onRetry = onRetry
            )
        }

        scope.item {
            CentersTitleLambda()
        }

        scope.item {
            CentersMessageLambda()
        }

        scope.item {
            // selectedIndex is passed as changedFlags so the search item is rebuilt when the
            // selection changes.
            CenterSearchItem(
                query = query,
                onQueryChange = onQueryChange,
                changedFlags = selectedIndex
            )
        }
        
        // The full centers list takes priority; search results show only when centers is null or
        // empty, and if both are empty only the four header items appear.
        if (centers == null || centers.isEmpty()) {
            if (searchResults != null && !searchResults.isEmpty()) {
                scope.items(
                    count = searchResults.size,
                    contentType = CenterListMapperAlt(
                        searchResults,
                        NullMapper.INSTANCE
                    ),
                    itemContent = CentersItemsContentAlt(
                        searchResults = searchResults,
                        selectedCenter = selectedCenter,
                        centersTimerMs = timestamp,
                        onCenterClick = onCenterClick,
                        changedFlags = selectedIndex
                    )
                )
            }
        } else {
            scope.items(
                count = centers.size,
                contentType = CenterListMapper(
                    centers,
                    NullLambda.INSTANCE
                ),
                itemContent = CentersItemsContent(
                    centersDataList = centers,
                    selectedCenter = selectedCenter,
                    centersTimerMs = timestamp,
                    onCenterClick = onCenterClick,
                    changedFlags = selectedIndex
                )
            )
        }
    }
}
