/*
 * Holds two composable lambdas to pass as lazy list item content: a centered message from a string
 * resource, and a blank gap. Each is created once, as an object val.
 */
package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.defaultTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Composable content lambdas used as lazy list items.
 */
object ItemComposables {
    /**
     * fillMaxWidth lets TextAlign.Center center the text across the whole row, not just within its
     * own width.
     */
    val notMovePointsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_not_move_points),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 48.dp),
            textAlign = TextAlign.Center,
            style = defaultTextStyle(),
        )
    }

    /**
     * Adds only 150 dp of empty height; it sets no width.
     */
    val moveIconItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }
}
