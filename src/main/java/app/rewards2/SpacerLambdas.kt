/*
 * Provides one lazy-list item body whose only content is a 54dp-tall Spacer, which takes vertical
 * room without drawing anything.
 */
package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerLambdas {
    val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(54.dp))
    }
}
