/*
 * Holds two lazy-list item bodies, each of which draws only a 12dp vertical spacer.
 */
package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PlaceholderLambdas {
    val PlaceholderLambdaA: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Same content as PlaceholderLambdaA, so both insert an identical 12dp gap.
     */
    val PlaceholderLambdaB: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }
}
