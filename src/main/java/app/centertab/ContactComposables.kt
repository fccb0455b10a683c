package app.centertab

import app.ui.support.g0
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import na.a_2
import w.i1_2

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
        style = g0.E()
    )
}

/**
 * Renders a_2.k with the modifier from i1_2.g, passing a fixed 88 dp value rather than a dimension
 * resource.
 */
private val contactIconItemContent: @Composable LazyItemScope.() -> Unit = {
    a_2.k(i1_2.g(Modifier, 88.dp))
}
