/*
 * Top-level composable lazy-item lambdas: empty-state messages, a workout section title from a
 * string resource, and spacers. Each is a val, so it is created once and reused by every list that
 * includes it. Both headerLambda and footerLambda render NoSearchResults, and bodyLambda renders
 * NoSavedWorkouts.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.foundation.layout.height as g // R8: w.g
import androidx.compose.foundation.layout.size as m // R8: w.m

val headerLambda: @Composable LazyItemScope.() -> Unit = {
    NoSearchResults()
}

val bodyLambda: @Composable LazyItemScope.() -> Unit = {
    NoSavedWorkouts()
}

val footerLambda: @Composable LazyItemScope.() -> Unit = {
    NoSearchResults()
}

val titleLambda: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(text = stringResource(id = R.string.txt_workout))
}

val topSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.g(200.dp))
}

val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.m(12.dp))
}

/**
 * Same 12.dp spacer as bottomSpacerLambda, under a separate name.
 */
val sectionSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.m(12.dp))
}
