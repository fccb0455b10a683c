package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The toolbar forms the workout lists' items (app.workout.ui2) name, written from those callers.

/** A header's config with a back arrow ([showBackButton]) that runs [onClick], on [colorBack]. */
fun ToolbarConfig(title: String?, showBackButton: Boolean, onClick: () -> Unit, colorBack: Color) =
    ToolbarConfig(titleText = title, isBack = showBackButton, onClickBack = onClick, colorComponent = colorBack)

/** The loading spinner (CenteredLoadingIndicator) in the app's packed colour [color] (LazyItemContent). */
@Composable
fun CenteredLoadingIndicator(color: Long) = CenteredLoadingIndicator(color = Color(color.toULong()))

/** The loading spinner (CenteredLoadingIndicator) tinted [tint] (LoadingItemContent2). */
@Composable
fun CenteredLoadingIndicator(tint: Color) = CenteredLoadingIndicator(color = tint)
