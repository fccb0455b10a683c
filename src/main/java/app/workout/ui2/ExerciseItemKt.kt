/*
 * A lazy-list item lambda that only renders EmptySearchResult.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val exerciseItemLambda: @Composable LazyItemScope.() -> Unit = {
    EmptySearchResult()
}
