/*
 * Holds two fixed lazy-list item lambdas, each a single styled text from string resources: a
 * section title and a message for when there is nothing to show.
 */
package app.classes.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.messageTextStyle
import app.ui.theme.sectionTitleTextStyle
import com.proyecto.elcomplex.tgcustom.R

object DalvoTixComposables {
    /**
     * The title row has more space above (24dp) than below (8dp), which separates it from the item
     * before it.
     */
    val dalvoTixTitleContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_virtual_classes_title),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            style = sectionTitleTextStyle()
        )
    }

    /**
     * The message row has no top padding, and its 24dp bottom padding spaces it from the next
     * item.
     */
    val emptyDalvoTixContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.txt_not_content_virtual_classes),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            style = messageTextStyle()
        )
    }
}
