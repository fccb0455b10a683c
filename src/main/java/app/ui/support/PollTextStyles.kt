package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.titleTextStyle

/** A screen's headline: the title style, larger. */
@Composable
fun headlineTextStyle() = titleTextStyle().copy(fontSize = 20.sp)
