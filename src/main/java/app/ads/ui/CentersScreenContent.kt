/*
 * Shows the centers screen in one of two states chosen by loading. While loading is true, a white
 * full-screen box shows a centred loading indicator. Otherwise a white, padded, full-size
 * LazyColumn shows rows built by CentersLazyColumn from the same arguments. centersTimerMs feeds
 * both the indicator's Color and the list's timestamp. Because the LazyColumn leaves the
 * composition while loading is true, its scroll state does not survive a loading phase.
 */
package app.ads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.CenteredLoadingIndicator
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import androidx.compose.ui.graphics.Color

@Composable
fun CentersScreenContent (
    padding: PaddingValues,
    loading: Boolean,
    centersTimerMs: Long,
    selectedIndex: Int,
    centers: CentersDataList?,
    searchResults: CentersDataList?,
    onRetry: () -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    selectedCenter: CentersData?,
    onCenterClick: (CentersData) -> Unit
) {
    // padding is applied only in the list branch; the loading box fills the whole area and ignores
    // it.
    if (loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white))
        ){
            CenteredLoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(centersTimerMs.toULong()),
            )
        }
    } else {
        // reverseLayout false keeps the fixed rows at the top, with the list rows below them in
        // list order.
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(color = Color.White),
            reverseLayout = false,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = CentersLazyColumn(
                centers = centers,
                searchResults = searchResults,
                onRetry = onRetry,
                query = query,
                onQueryChange = onQueryChange,
                selectedIndex = selectedIndex,
                selectedCenter = selectedCenter,
                timestamp = centersTimerMs,
                onCenterClick = onCenterClick
            )
        )
    }
}
