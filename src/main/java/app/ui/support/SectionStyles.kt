package app.ui.support

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import app.ui.theme.sectionTitleTextStyle

// The forms the workout lists' items (app.workout.ui2: SeriesItemSlot, LoadImportLambdaHolder,
// NoHistoryComposables) name, over the theme's styles and the colour resources.

/** A list section's header ("Selected series", "Import the loads from"): the theme's section title. */
@Composable
fun sectionHeaderStyle(): TextStyle = sectionTitleTextStyle()

/** A colour resource as a Compose colour. */
@Composable
fun colorOf(@ColorRes id: Int): Color = colorResource(id)
