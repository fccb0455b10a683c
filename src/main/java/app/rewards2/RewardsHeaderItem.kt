/*
 * Builds the top row of the rewards list: a toolbar with a back arrow and the rewards label as its
 * title, then a card section and a 16dp gap, all stacked vertically in a Column.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import app.ui.components.header
import app.ui.components.ToolbarConfig
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.RewardsHeaderItem(
    onClick: () -> Unit
){
    Column {
        header(
            toolbarConfig = ToolbarConfig(
                titleText = stringResource(R.string.txt_rewards_label),
                isBack = true,
                onClickBack = { onClick() },
                colorComponent = colorResource(R.color.white),
            ),
        )

        CardSection()
        Spacer(modifier = Modifier.height(16.dp))
    }
}
