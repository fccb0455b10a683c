/*
 * Draws the top of a screen from small data holders: TopBarData says whether a close button
 * appears and what it runs, HeaderTitleData gives the title and subtitle. Callers build the data
 * and pass it to the matching composable, which only reads it.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.regularTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * A screen's top bar: a close button at the end when [showCloseButton].
 */
data class TopBarData(
    val showCloseButton: Boolean = false,
    val onClickClose: () -> Unit = {}
)

/**
 * With showCloseButton false the row has no children, and the default onClickClose does nothing.
 */
@Composable
fun TopBar(data: TopBarData) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        if (data.showCloseButton) {
            IconButton(onClick = data.onClickClose) {
                // The content description gives screen readers the close label.
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.txt_close))
            }
        }
    }
}

/**
 * A screen's title and the line under it.
 */
data class HeaderTitleData(
    val title: String,
    val subtitle: String
)

@Composable
fun HeaderTitle(data: HeaderTitleData) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(data.title, style = titleTextStyle())
        // The subtitle is always drawn, 8dp below the title, even when it is empty.
        Text(data.subtitle, Modifier.padding(top = 8.dp), style = regularTextStyle())
    }
}
