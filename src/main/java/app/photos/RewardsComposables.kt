/*
 * Holds two composable lambdas for lazy list content, and each one only emits an 11 dp vertical
 * Spacer. Used as item or placeholder, either one therefore adds the same gap.
 */
package app.photos

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RewardsComposables {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(11.dp))
    }

    val placeholderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(11.dp))
    }
}
