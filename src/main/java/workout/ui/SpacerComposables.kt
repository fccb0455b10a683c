package workout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A 106dp-tall lazy-list spacer, kept in a value so the same lambda is reused.
 */
object SpacerComposables {
    @Composable
    fun Spacer106Item() {
        Spacer(modifier = Modifier.height(106.dp))
    }

    val spacerLambda106: @Composable LazyItemScope.() -> Unit = { Spacer106Item() }

    /** A 24dp gap (the exercise detail's space under its tabs). */
    val spacerLambda24: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(24.dp)) }

    /** A 110dp gap (the exercise detail's space at the end of its list). */
    val spacerLambda110: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(110.dp)) }
}
