/*
 * Renders one reward-history entry as a dropdown row in a lazy list. It picks the entry from
 * rewards by index and reformats its date with pattern in the time zone from timeZoneData.
 */
package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.DropdownField
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory

class RewardHistoryItem(
    private val rewards: List<RewardHistory>,
    private val pattern: String,
    private val timeZoneData: TimeZoneData,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val history = rewards[index]
        val pts = stringResource(R.string.txt_points_count, history.points)
        // Only positive points get a leading plus, while zero and negatives show the plain string.
        // A null or blank user selects ic_mobile, and any other value selects ic_trainer.
        DropdownField(
            title = history.title,
            date = DateUtils.reformat(history.date, pattern, timeZoneData.timeZoneByIana),
            points = if (history.points > 0) "+$pts" else pts,
            subtitle = history.description,
            user = history.user,
            iconDrawable = painterResource(if (history.user.isNullOrBlank()) R.drawable.ic_mobile else R.drawable.ic_trainer),
        )
    }
}
