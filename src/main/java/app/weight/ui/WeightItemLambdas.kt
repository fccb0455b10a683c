/*
 * Holds two fixed lazy-list item bodies that add vertical space of 16 dp and 120 dp.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WeightItemLambdas{
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(120.dp))
    }
}
