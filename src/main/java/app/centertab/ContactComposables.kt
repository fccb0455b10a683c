package app.centertab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/**
 * Item content for a lazy list header showing the contact label; start, top and end use the
 * standard margins, while bottom uses the smaller general margin so the next item sits closer.
 */
private val contactItemContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.txt_contact),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_left),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_right),
                bottom = dimensionResource(id = R.dimen.margin_general_low)
            ),
        style = MaterialTheme.typography.h6
    )
}

/**
 * An 88 dp spacer (a fixed value rather than a dimension resource), the room under the last row.
 */
private val contactIconItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(88.dp))
}

/** The contacts' header row of the my-centre list. */
@Composable
fun LazyItemScope.ContactsTitle() = contactItemContent()

/** The space under the my-centre list's last row. */
@Composable
fun LazyItemScope.BottomSpace() = contactIconItemContent()
