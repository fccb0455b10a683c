/*
 * Holds spacer composables and LazyItemScope lambdas that wrap them, so list builders can add
 * fixed 24dp and 110dp gaps by passing the same lambda instances.
 */
package workout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WorkoutItemComposables {
    @Composable
    fun Spacer24Item() {
        Spacer(modifier = Modifier.height(24.dp))
    }

    val spacerLambda24: @Composable LazyItemScope.() -> Unit = { Spacer24Item() }

    @Composable
    fun Spacer110Item() {
        // Bottom padding on an empty Spacer gives it 110dp of height.
        Spacer(modifier = Modifier.padding(bottom = 110.dp))
    }

    val spacerLambda110: @Composable LazyItemScope.() -> Unit = { Spacer110Item() }
}
