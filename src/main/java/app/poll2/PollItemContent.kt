/*
 * Draws the poll header as a callable composable: a top bar whose close button reports the poll
 * id, a title and subtitle from string resources, and a gap before the next item.
 */
package app.poll2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.HeaderTitle
import app.components.HeaderTitleData
import app.components.TopBar
import app.components.TopBarData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.PollDataItem

/**
 * The header item of a poll's LazyColumn, invoked from the item's scope.
 */
class PollItemContent(
    val onClickPoll: (idPoll: String) -> Unit,
    val pollItem: PollDataItem,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The id is read from the pollItem given at construction, so a close reports that poll.
        TopBar(
            TopBarData(
                showCloseButton = true,
                onClickClose = { onClickPoll(pollItem.idPoll) }
            )
        )
        HeaderTitle(
            HeaderTitleData(
                stringResource(R.string.txt_poll),
                stringResource(R.string.txt_would_like_to_know)
            )
        )
        // Fixed 24 dp gap between the header and the content below it.
        Spacer(Modifier.height(24.dp))
    }

}
