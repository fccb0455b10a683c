/*
 * Centres a Material spinner, tinted with the caller's colour, in a box that fills all the space
 * the parent offers. It takes no modifier, so callers cannot change its size.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full-screen progress indicator in the given colour. */
@Composable
fun LoadingView(color: Color) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}
