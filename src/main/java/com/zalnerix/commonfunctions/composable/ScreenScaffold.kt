/*
 * Wraps a Compose screen in a Material theme built from the app's colour resources and fills the
 * screen with a background-coloured surface.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R

/** The root of every Compose screen: the app's colours and a full-size white surface around content. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) {
    // Colours not passed here keep the lightColors defaults.
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.corporate_color),
            onPrimary = colorResource(R.color.corporate_text_color),
            background = colorResource(R.color.white),
            surface = colorResource(R.color.white),
            onSurface = colorResource(R.color.text_gray_1)
        )
    ) {
        // MaterialTheme.colors is read inside the theme, so this is the white background set
        // above.
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = content)
    }
}
